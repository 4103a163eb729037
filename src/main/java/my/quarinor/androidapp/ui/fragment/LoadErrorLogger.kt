package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import g.a.a_2

internal object LoadErrorLogger : f_2<Throwable> {

    /**
     * Logs the throwable only; nothing is retried or cleared on failure.
     */
    override fun a(it: Throwable) {
        a_2.a(it)
    }
}
