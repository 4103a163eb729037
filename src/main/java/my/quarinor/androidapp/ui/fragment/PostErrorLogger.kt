/*
 * Rx error handler that only hands the throwable to Timber for logging.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object PostErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
