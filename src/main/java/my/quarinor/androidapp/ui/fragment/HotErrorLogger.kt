package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import g.a.a_2

internal object HotErrorLogger : f_2<Throwable> {

    /**
     * Logs the throwable only; nothing is retried or shown to the user.
     */
    override fun a(it: Throwable) {
        a_2.a(it)
    }
}
