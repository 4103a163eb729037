package my.quarinor.androidapp.ui.base

import android.os.Bundle
import android.view.View
import com.tapadoo.alerter.Alerter
import com.trello.rxlifecycle2.components.support.RxFragment
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.remote.QuarinorApi
import my.quarinor.androidapp.ui.picker.ProgressDialog
import my.quarinor.androidapp.util.AppSettings
import my.quarinor.androidapp.util.extensions.loadFont
import my.quarinor.androidapp.util.callback.CallbackHolder
import java.util.HashMap

/**
 * Base fragment for all fragments in this app. Used as base class to support some common
 * functionality, such as viewcache, progress dialog wrappers.
 */
open class BaseFragment : RxFragment() {

    private val userUtilDelegate by lazy { QuarinorApplication.instance.userUtil }

    private val quarinorApiDelegate by lazy { QuarinorApplication.instance.quarinorApi }

    private val loginHandlerDelegate by lazy { QuarinorApplication.instance.loginHandler }

    private var progressDialog: ProgressDialog? = null

    /**
     * Hash map to cache views so that we minimuze findViewById calls.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Called on fragment instantiation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog is built only after the superclass call. context must be non-null at that point,
        // or this throws.
        super.onCreate(savedInstanceState)

        // Initialize progress dialog.
        progressDialog = ProgressDialog(context!!)

    }

    /**
     * Called on fragment destruction.
     */
    override fun onDestroy() {
        // Clearing the dialog before the superclass call makes showProgress and hideProgress
        // no-ops from here on.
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
        // activity and context must both be non-null and the font must load when an alert is shown,
        // or this throws. The alert stays for 2000 ms.
        Alerter.create(this.activity!!)
                .setText(message)
                .setTextTypeface(this.context?.loadFont(R.font.myriad_pro_bold)!!)
                .hideIcon()
                .setBackgroundColorRes(R.color.red)
                .enableSwipeToDismiss()
                .setDuration(2000)
                .show()
    }

    /**
     * Clears view cache when view is destroyed.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Called on view destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the superclass call makes later findCachedView calls look views up again
        // instead of returning ones from the destroyed hierarchy.
        clearViewCache()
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

    /**
     * Method to find and cache views instead of using findViewById(resourceId)
     *
     * @return Cached view. Null if view not found.
     */
    open fun findCachedView(resourceId: Int): View? {
        // The map is created once and outlives clearViewCache, which only empties it.
        viewCache = viewCache ?: HashMap()
        var view = viewCache!![resourceId]
        if (view == null) {
            // The lookup searches the fragment's view tree. When view is null,
            // nothing is cached and null is returned.
            val activity = this.view ?: return null
            view = activity.findViewById<View>(resourceId)
            viewCache!![resourceId] = view
        }

        return view
    }

}
