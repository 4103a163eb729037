package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import g.a.a_2

internal object VoteErrorLogger : f_2<Throwable> {

    /**
     * Logs only; the item's vote state is left unchanged when the vote fails.
     */
    override fun a(it: Throwable) {
        a_2.a(it)
    }
}
