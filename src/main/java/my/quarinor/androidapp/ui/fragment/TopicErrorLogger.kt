package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import g.a.a_2

internal object TopicErrorLogger : f_2<Throwable> {

    /**
     * Logs the throwable and nothing else; no topic state is reset.
     */
    override fun a(it: Throwable) {
        a_2.a(it)
    }
}
