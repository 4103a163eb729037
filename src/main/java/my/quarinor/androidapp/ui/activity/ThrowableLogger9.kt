package my.quarinor.androidapp.ui.activity

import c.b.d.f_2
import g.a.a_2

object ThrowableLogger9 : f_2<Throwable> {
    override fun a(error: Throwable) {
        // Passes every error unchanged to a_2.a, same as ThrowableLogger1.
        a_2.a(error)
    }

}
