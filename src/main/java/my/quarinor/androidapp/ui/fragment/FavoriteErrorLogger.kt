package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FavoriteErrorLogger : Consumer<Throwable> {

    /**
     * Logs only; userFollowing is not flipped when the request fails.
     */
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
