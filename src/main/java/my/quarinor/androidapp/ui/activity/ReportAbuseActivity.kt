/*
 * Runs a screen where the user reports abuse about an item identified by an id and type passed
 * through the launching intent. setupViews wires the toolbar and the reason popup, and merges
 * per-field validity streams into the submit button's enabled state. Guests must also give a name,
 * email and phone. Logged-in users skip those fields, and their stored profile fills them instead.
 * submitReport builds the request, posts it, waits for the success dialog, then closes the screen.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_report_abuse.*
import kotlinx.android.synthetic.main.toolbar_submit.*
import kotlinx.android.synthetic.main.view_report_non_login.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.ReportRequest
import my.quarinor.androidapp.binding.QuadTextBaseBinding
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.picker.ConfirmDialog
import my.quarinor.androidapp.util.extensions.dpToPx
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.isValidEmail
import my.quarinor.androidapp.util.extensions.isValidPhone
import my.quarinor.androidapp.util.extensions.matchesMinLength
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class ReportAbuseActivity : BaseActivity() {

    /**
     * Read lazily from the extras that Launcher.start writes; falls back to 0 when the extra is
     * absent.
     */
    private val refId by lazy {
        intent.getIntExtra("ref_id_key", 0)
    }

    private val refType by lazy {
        // May be null when the extra is absent, and is passed on to the request as it is.
        intent.getStringExtra("ref_type_key")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_report_abuse)

        setupViews()
    }

    private fun setupViews() {
        // Toolbar setup
        tv_toolbar_title.setText(R.string.report_abuse)
        btn_toolbar_back.setOnClickListener {
            finish()
        }
        btn_toolbar_submit.setOnClickListener {
            submitReport()
        }

        btn_reason.setOnClickListener { v ->
            showReasonMenu(v)
        }

        // Visibility of the guest-details layout follows login state, the same condition that
        // decides below whether the name, email and phone validators join the list.
        lyt_report_no_login.setGone(userUtil.isLoggedIn())

        // Each stream maps a field's text to a validity flag. skipInitialValue drops the value
        // present at subscribe time, so a field reports only after the user edits it.
        val allTrueObservable = mutableListOf<Observable<Boolean>>().apply {
            add(RxTextView.textChanges(tv_reason)
                    .skipInitialValue()
                    .map(ReasonLengthFilter))
            
            if (!userUtil.isLoggedIn()) {
                add(RxTextView.textChanges(et_name)
                        .skipInitialValue()
                        .map(NameValidFilter))

                add(RxTextView.textChanges(et_email)
                        .skipInitialValue()
                        .map(EmailValidFilter))

                add(RxTextView.textChanges(et_phone)
                        .skipInitialValue()
                        .map(PhoneValidFilter))

            }
        }

        // combineLatest emits only after every source has emitted once, so the button is not
        // updated until each watched field has changed. From then on, any edit re-evaluates all
        // flags. Binding to DESTROY disposes the subscription with the activity.
        Observable.combineLatest(allTrueObservable, AllTrueCombiner<Any, Boolean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    btn_toolbar_submit.isEnabled = it
                })
    }

    private fun showReasonMenu(v: View) {
        val binding = DataBindingUtil.inflate<QuadTextBaseBinding>(layoutInflater,
                R.layout.menu_abuse, null, false)
        val customView = binding.root
        val widthMenu = v.width
        // Sized as 36dp per entry times four entries, using system display metrics; for example,
        // at a density of 2 each entry rounds to 72 px, giving 288 px.
        val heightMenu = Math.round(Resources.getSystem().dpToPx(36f)) * 4
        val popupWindow = PopupWindow(customView, widthMenu,
                heightMenu)
        // A background drawable is set together with isOutsideTouchable so that touching outside
        // the popup can dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(v)

        // Each entry copies its label into tv_reason, which feeds the ReasonLengthFilter stream
        // and so the submit button state, then closes the popup.
        binding.apply {
            btnSensitiveIssues.setOnClickListener {
                tv_reason.text = btnSensitiveIssues.text.toString()
                popupWindow.dismiss()
            }

            btnVulgarContent.setOnClickListener {
                tv_reason.text = btnVulgarContent.text.toString()
                popupWindow.dismiss()
            }

            btnFakeNews.setOnClickListener {
                tv_reason.text = btnFakeNews.text.toString()
                popupWindow.dismiss()
            }

            btnNonOriginal.setOnClickListener {
                tv_reason.text = btnNonOriginal.text.toString()
                popupWindow.dismiss()
            }
        }
    }

    private fun submitReport() {
        // buildRequest runs right away on the calling thread, before subscription, so view values
        // are captured when submit is tapped.
        Observable.just(buildRequest())
                .flatMap {
                    quarinorApi.reportAbuse(userUtil.getJwt(), it).toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // Shown only after the API call succeeds. observeOn above moves this step to
                    // the main thread because it touches UI. The chain continues when the dialog
                    // emits its result.
                    ConfirmDialog(this)
                            .setTitleRes(R.string.report_success_title)
                            .setMessageRes(R.string.report_success_message)
                            .setSaveTextRes(R.string.ok)
                            .setDiscardVisible(false)
                            .showForResult()
                }
                .doOnSubscribe { showProgress() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    // Runs after the dialog result, so the screen stays open until the user
                    // acknowledges success.
                    hideProgress()
                    finish()
                }, {
                    // Covers failures from the API call or the dialog; progress is hidden before
                    // the alert so the two never overlap.
                    Timber.e(it)
                    hideProgress()
                    handleError(it)
                })
    }

    /**
     * Logged-in users send profile values, which may be null if the stored user is null. Guests
     * send the typed text and a userId of 0.
     */
    private fun buildRequest(): ReportRequest {
        val isLoggedIn = userUtil.isLoggedIn()
        val userResponse = userUtil.getUser()

        val name = if (isLoggedIn) userResponse.user?.name
            else et_name.text.toString()

        val email = if (isLoggedIn) userResponse.user?.email
        else et_email.text.toString()

        val phone = if (isLoggedIn) userResponse.user?.phoneNumber
        else et_phone.text.toString()

        val reason = tv_reason.text.toString()

        val message = et_message.text.toString()

        val userId = if (isLoggedIn) userResponse.user?.id
            else 0

        // Sent in both branches, whatever the login state.
        val cookieId = userUtil.getCookieId()

        return ReportRequest(name, email, phone, reason, message, refId, refType, userId, cookieId)
    }

    private fun handleError(it: Throwable) {
        // Network failures get a fixed connectivity message; every other error shows the message
        // taken from the throwable.
        if (it.isNetworkError()) {
            showErrorAlert(R.string.error_internet_connection_message)
        } else {
            showErrorAlert(it.getUserMessage())
        }
    }

    companion object Launcher {
        /**
         * With a null context nothing is started.
         */
        fun start(context: Context?, refId: Int?, refType: String?) {
            context?.let {
                val intent = Intent(it, ReportAbuseActivity::class.java)
                        .apply {
                            putExtra("ref_id_key", refId)
                            putExtra("ref_type_key", refType)
                        }
                it.startActivity(intent)
            }
        }
    }

    private object ReasonLengthFilter : Function<CharSequence, Boolean> {
        override fun apply(t: CharSequence): Boolean {
            // The reason needs more than four characters; a four-character text gives false.
            return t.length > 4
        }
    }

    private object NameValidFilter : Function<CharSequence, Boolean> {
        override fun apply(t: CharSequence): Boolean {
            return t.toString().matchesMinLength()
        }
    }

    private object EmailValidFilter : Function<CharSequence, Boolean> {
        override fun apply(t: CharSequence): Boolean {
            return t.toString().isValidEmail()
        }
    }

    private object PhoneValidFilter : Function<CharSequence, Boolean> {
        override fun apply(t: CharSequence): Boolean {
            return t.toString().isValidPhone()
        }
    }

    // Emits true only when every combined source is true
    private class AllTrueCombiner<T, R> : Function<Array<T>, R> {
        /**
         * Each latest value is cast to Boolean, so a non-Boolean source would throw. The result is
         * an unchecked cast to R, which is Boolean at its one use site.
         */
        override fun apply(t: Array<T>): R {
            return t.map { it as Boolean }.all { it } as R
        }
    }
}
