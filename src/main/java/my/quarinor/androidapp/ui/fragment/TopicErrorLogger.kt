/*
 * Error consumer that logs the throwable through Timber and takes no other action.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object TopicErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
