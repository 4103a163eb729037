/*
 * Verifies a phone number by SMS code: the activity reads the phone and dial code from its launch
 * extras, collects a four-digit code from four single-character fields or from a VerificationCode
 * bus event, checks it with the API and then saves the phone to the user account before opening
 * the main screen. A countdown based on the stored registration time keeps the resend button
 * disabled for two minutes after the last request. Requesting a new code resets that time and
 * restarts the countdown. Every Rx subscription is bound to the activity's DESTROY event, so its
 * UI callbacks stop when the activity is destroyed.
 */
package my.quarinor.androidapp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_verify_code.*
import kotlinx.android.synthetic.main.view_login_footer.*
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.UpdateUserAccountRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.VerificationCode
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.isValidPhone

class VerifyCodeActivity : BaseActivity() {

    companion object {

        // Formats a remaining duration, so it must not be shifted by the local time zone
        private val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

        /**
         * The extra keys "phone" and "countryCode" must match the keys that initViews, verifyCode
         * and requestVerificationCode read back.
         */
        fun start(context: Context, phone: String, countryCode: String) {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("countryCode", countryCode)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null when the activity was started without extras; both API calls check for null and
     * show the invalid-phone alert before any request is made.
     */
    private var phone: String? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_code)
        initViews()

        // Events of other types are ignored, and errors are only logged.
        EventBus.events.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe({ event ->
            if (event is VerificationCode) {
                setCodeDigits(event.code)
            }
        }, { Timber.e(it) })
    }

    private fun initViews() {
        try {
            // The `!!` throws when there are no extras; the catch logs it and leaves phone null
            // instead of crashing.
            phone = intent.extras!!.getString("phone")
        } catch (e: NullPointerException) {
            Timber.e(e)
        }

        btn_close.setOnClickListener { onBackPressed() }
        bindCodeInputs()
        btn_confirm.setOnClickListener { verifyCode() }
        // Runs on every onCreate and reads the stored request time, so a recreated activity
        // resumes the remaining wait instead of starting over.
        resumeCountdown()
        btn_request.setOnClickListener { requestVerificationCode() }
        btn_term_of_use.setOnClickListener { WebActivity.start(this, 0) }
        btn_privacy.setOnClickListener { WebActivity.start(this, 1) }
    }

    @SuppressLint("CheckResult")
    private fun bindCodeInputs() {
        // Each stream maps to true when its field holds exactly one character; RxBinding also
        // emits the current text on subscribe, so the combined state is known from the start.
        val code1 = RxTextView.textChanges(et_code_1).map { it.length == 1 }
        val code2 = RxTextView.textChanges(et_code_2).map { it.length == 1 }
        val code3 = RxTextView.textChanges(et_code_3).map { it.length == 1 }
        val code4 = RxTextView.textChanges(et_code_4).map { it.length == 1 }

        // Focus only moves forward, and only when a field reaches one character; clearing a field
        // does not move focus back.
        code1.filter { it }.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe { et_code_2.requestFocus() }
        code2.filter { it }.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe { et_code_3.requestFocus() }
        code3.filter { it }.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe { et_code_4.requestFocus() }

        // The combined stream is true only when all four fields are filled, and btn_confirm
        // follows it.
        Observable.combineLatest(code1, code2, code3, code4,
                Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { c1, c2, c3, c4 -> c1 && c2 && c3 && c4 })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { isDone -> btn_confirm.isEnabled = isDone }
    }

    @SuppressLint("CheckResult")
    private fun resumeCountdown() {
        // Registration time is the time of the last code request, which requestVerificationCode
        // stores.
        val registrationTime = userUtil.getRegistrationTime()
        val currentTime = System.currentTimeMillis()
        // Elapsed is computed once, and each tick subtracts its own offset. For example, with a
        // request 30 s ago, elapsed is 30000 and the first tick (it = 0, one second later) shows
        // 90000 ms, which formats as "01:30".
        val elapsed = currentTime - registrationTime
        // A new code can only be requested two minutes after the last request
        if (elapsed < 120000) {
            btn_request.isEnabled = false
            // Interval ticks arrive on a background scheduler, and observeOn moves them to the
            // main thread before the button is touched.
            Observable.interval(1, TimeUnit.SECONDS)
                    .map { 120000 - elapsed - it * 1000 }
                    .takeUntil { it < 1000 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(object : Observer<Any> {

                        // takeUntil passes the first value below 1000 ms and then completes, so
                        // the button is re-enabled right after that last tick.
                        override fun onComplete() {
                            btn_request.setText(R.string.request_message)
                            btn_request.isEnabled = true
                        }

                        override fun onSubscribe(d: Disposable) {}

                        override fun onNext(t: Any) {
                            showCountdown((t as Number).toLong())
                        }

                        override fun onError(e: Throwable) {}

                        internal fun showCountdown(countdown: Long) {
                            val format = getString(R.string.request_message_countdown)
                            // The remaining milliseconds are formatted as a UTC Date with "mm:ss".
                            // For example, 90000 becomes "01:30" in the countdown string.
                            btn_request.text = java.lang.String.format(format, timeFormat.format(Date(countdown)))
                        }
                    })
        } else {
            btn_request.setText(R.string.request_message)
        }
    }

    private fun verifyCode() {
        // The dial code that the code was requested with, without its leading "+".
        val postCode = intent.getStringExtra("countryCode")

        // The same check appears in requestVerificationCode; it stops the chain before postCode
        // and phone are force-unwrapped.
        if (phone == null || !phone!!.isValidPhone()) {
            showErrorAlert(R.string.error_phone_invalid)
            return
        }

        // A failed verification shows its error on the main thread, and the filter then drops it,
        // so the Maybe completes empty. A successful one triggers the account update, which is
        // issued from the io scheduler.
        quarinorApi
                .verifyOtvc(
                        userUtil.getJwt(),
                        0,
                        "app",
                        "sms",
                        postCode!!,
                        phone!!,
                        verificationCode,
                        userUtil.getCookieId()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    if (it.success != true) {
                        showErrorAlert(it.error ?: "")
                    }
                }
                .filter { it.success == true }
                .observeOn(Schedulers.io())
                .flatMap {
                    quarinorApi.updateUserAccount(
                            userUtil.getJwt(),
                            UpdateUserAccountRequest(null, phone)
                    ).toMaybe()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : MaybeObserver<BaseResponse<Any>> {

                    // Progress is shown at subscription, and each terminal callback (success,
                    // error, empty completion) hides it.
                    override fun onSubscribe(d: Disposable) {
                        showProgress()
                    }

                    // This response is the account update's, not the verification's; only a
                    // successful update opens the main screen.
                    override fun onSuccess(response: BaseResponse<Any>) {
                        hideProgress()
                        if (response.success != true) {
                            showErrorAlert(response.error ?: "")
                        } else {
                            MainActivity.start(this@VerifyCodeActivity)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        hideProgress()
                        showErrorMessage(e)
                    }

                    // Reached when the filter dropped a failed verification; its error alert was
                    // already shown in doOnSuccess.
                    override fun onComplete() {
                        hideProgress()
                    }
                })
    }

    /**
     * Network failures get a fixed connection message, and any other error shows its own user
     * message.
     */
    private fun showErrorMessage(e: Throwable) {
        if (e.isNetworkError()) {
            showErrorAlert(R.string.error_internet_connection_message)
        } else {
            showErrorAlert(e.getUserMessage())
        }
    }

    private fun requestVerificationCode() {
        val postCode = intent.getStringExtra("countryCode")
        if (phone == null || !phone!!.isValidPhone()) {
            showErrorAlert(R.string.error_phone_invalid)
            return
        }

        quarinorApi
                .generateOtvc(
                        userUtil.getJwt(), 0, "app", "sms", postCode!!, phone!!, userUtil.getCookieId()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        { response ->
                            hideProgress()
                            if (response.success != true) {
                                showErrorAlert(response.error ?: "")
                                return@subscribe
                            }
                            // Saving the current time before calling resumeCountdown disables the
                            // button for the full 120 s; a failed response returns early and
                            // leaves the previous time in place.
                            userUtil.setRegistrationTime(System.currentTimeMillis())
                            resumeCountdown()
                        },
                        { error ->
                            Timber.e(error)
                            hideProgress()
                            showErrorAlert(error.getUserMessage())
                        }
                )
    }

    /**
     * Expects at least three characters or substring throws; with a four-character code each field
     * gets one digit, and the last field gets everything from index 3 onward.
     */
    private fun setCodeDigits(code: String) {
        et_code_1.setText(code.substring(0, 1))
        et_code_2.setText(code.substring(1, 2))
        et_code_3.setText(code.substring(2, 3))
        et_code_4.setText(code.substring(3))
    }

    /**
     * btn_confirm is only enabled while every field has one character, so a confirmed code is
     * normally exactly four characters.
     */
    private val verificationCode: String
        get() {
            val code1 = et_code_1.text.toString()
            val code2 = et_code_2.text.toString()
            val code3 = et_code_3.text.toString()
            val code4 = et_code_4.text.toString()
            return code1 + code2 + code3 + code4
        }

    /**
     * Replaces the default back handling: it logs the cancellation, clears the session and starts
     * the main screen.
     */
    override fun onBackPressed() {
        AnalyticsTracker.logCustomEventWithSource(
                AnalyticsTracker.phoneVerificationCancelled,
                AnalyticsTracker.tacInputScreen
        )
        userUtil.clearSession()
        MainActivity.start(this)
    }
}
