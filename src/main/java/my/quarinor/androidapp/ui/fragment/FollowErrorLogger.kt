package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import g.a.a_2

internal object FollowErrorLogger : f_2<Throwable> {

    /**
     * Logs the throwable only; follow state is left as it was.
     */
    override fun a(it: Throwable) {
        a_2.a(it)
    }
}
