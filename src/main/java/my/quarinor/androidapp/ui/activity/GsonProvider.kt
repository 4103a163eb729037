/*
 * Returns, on each call, the Gson instance held by the application singleton.
 */
package my.quarinor.androidapp.ui.activity

import com.google.gson.Gson
import my.quarinor.androidapp.QuarinorApplication

object GsonProvider : () -> Gson {
    override fun invoke(): Gson =
        QuarinorApplication.instance.gson
}
