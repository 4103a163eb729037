package my.quarinor.androidapp.ui.activity

import com.google.gson.f_2
import my.quarinor.androidapp.QuarinorApplication

object GsonProvider : () -> f_2 {
    /**
     * Reads the application's gson field on every call rather than caching it.
     */
    override fun invoke(): f_2 =
        QuarinorApplication.get().gson
}
