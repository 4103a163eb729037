package my.quarinor.androidapp.ui.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.tapadoo.alerter.Alerter
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.remote.QuarinorApi
import my.quarinor.androidapp.ui.picker.ProgressDialog
import my.quarinor.androidapp.util.AppSettings
import my.quarinor.androidapp.util.extensions.loadFont
import my.quarinor.androidapp.util.callback.CallbackHolder
import java.util.HashMap
import java.util.Locale

/**
 * Base activity for all activities in this app. Used as base class to support some common
 * functionality, such as viewcache, progress dialog wrappers.
 */
open class BaseActivity() : RxAppCompatActivity() {

    private val userUtilDelegate by lazy { QuarinorApplication.instance.userUtil }

    private val quarinorApiDelegate by lazy { QuarinorApplication.instance.quarinorApi }

    private val loginHandlerDelegate by lazy { QuarinorApplication.instance.loginHandler }

    private var progressDialog: ProgressDialog? = null

    /**
     * Hash map to cache views so that we minimuze findViewById calls.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Called on creation of activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Call superclass creation.
        super.onCreate(savedInstanceState)

        // Set orientation of app to only portrait.
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Initialize progress dialog.
        progressDialog = ProgressDialog(this)
    }

    /**
     * Called on attaching base context.
     */
    override fun attachBaseContext(newBase: Context?) {
        // The locale has to be applied before the base context is attached, so resources resolved
        // later come from the localised context. userUtil reads QuarinorApplication.instance, so
        // that instance must exist before any activity attaches.
        super.attachBaseContext(updateContextLocale(newBase))
    }

    /**
     * Called on activity destruction.
     */
    override fun onDestroy() {
        // Dropping the dialog before the superclass call turns later showProgress and hideProgress
        // calls into no-ops.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /**
     * Show progress dialog.
     */
    protected fun showProgress() {
        progressDialog?.show()
    }

    /**
     * Hide progress dialog.
     */
    protected fun hideProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Shows an error alert.
     */
    protected fun showErrorAlert(messageId: Int) {
        val message = getString(messageId)
        showErrorAlert(message)
    }

    /**
     * Shows an error alert.
     */
    protected fun showErrorAlert(message: String) {
        // loadFont must return non-null here, or the forced unwrap throws. The alert stays for
        // 2000 ms.
        Alerter.create(this)
                .setText(message)
                .setTextTypeface(this.loadFont(R.font.myriad_pro_bold)!!)
                .hideIcon()
                .setBackgroundColorRes(R.color.red)
                .enableSwipeToDismiss()
                .setDuration(2000)
                .show()
    }

    /**
     * Updates the context
     */
    fun updateContextLocale(context: Context?): Context? {
        val locale = Locale(userUtil.getLanguage())
        // This changes the process-wide default locale, not just this activity's, so every later
        // default-locale formatting call is affected.
        Locale.setDefault(locale)

        val configuration = android.content.res.Configuration()
        // setLocale exists only from API 17; older versions have only the locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }

        // From API 24 a new configured context is returned and the one passed in is left
        // unchanged. Below that, the existing resources are updated in place and the same context
        // is returned. A null context gives null on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context?.createConfigurationContext(configuration)
        } else {
            if (context != null) {
                context.resources?.updateConfiguration(configuration, context.resources.displayMetrics)
            }
            return context
        }
    }

    /**
     * Method to find and cache views instead of using findViewById(resourceId)
     *
     * @return Cached view. Null if view not found.
     */
    open fun findCachedView(resourceId: Int): View? {
        // The cache is created on the first lookup.
        viewCache = viewCache ?: HashMap()
        var view = viewCache!![resourceId]
        // A stored null is treated like a missing entry, so views that were not found are looked
        // up again on every call.
        if (view == null) {
            view = this.findViewById<View>(resourceId)
            viewCache!![resourceId] = view
        }

        return view
    }

    // Provides access to user util object.
    protected val userUtil: AppSettings
        get() = userUtilDelegate

    // Provides access to quarinor api object
    protected val quarinorApi: QuarinorApi
        get() = quarinorApiDelegate

    // Provides access to login handler object
    protected val loginHandler: CallbackHolder
        get() = loginHandlerDelegate

}
