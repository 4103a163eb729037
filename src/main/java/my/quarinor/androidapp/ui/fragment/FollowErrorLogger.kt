/*
 * Rx error consumer that logs the throwable through Timber and does nothing else.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FollowErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
