/*
 * Error consumer whose only action is passing the throwable to Timber.e.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object HotErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
