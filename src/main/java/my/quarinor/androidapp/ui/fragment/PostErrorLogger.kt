package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import g.a.a_2

internal object PostErrorLogger : f_2<Throwable> {

    /**
     * Only logs the error; the failed post is not retried here.
     */
    override fun a(it: Throwable) {
        a_2.a(it)
    }
}
