package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import g.a.a_2

internal object FavoriteErrorLogger : f_2<Throwable> {

    /**
     * Logs only; userFollowed is not flipped when the request fails.
     */
    override fun a(it: Throwable) {
        a_2.a(it)
    }
}
