/*
 * Logs errors from the followed-topics request with Timber and does nothing else.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber

object FollowedTopicsErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
