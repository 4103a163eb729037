/*
 * Logs any throwable it receives at error level through Timber; nothing else.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LoadErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
