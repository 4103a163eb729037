/*
 * Lets the user replace the account phone number in two stages: first a number with a country dial
 * code, then a four-character one-time code sent by SMS. Saving calls generateOtvc, stores the
 * request time and switches to the verification layout. Confirming calls verifyOtvc and, only when
 * it reports success, updateUserAccount with the new number before closing. The stored request
 * time drives a two-minute lock on the resend button, and each resend restarts it. The code fields
 * can be typed, with focus moving forward as each field fills, or filled from VerificationCode
 * events on the EventBus, and every subscription ends when the activity is destroyed.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.CountryPickerListener
import com.trello.rxlifecycle2.android.ActivityEvent
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_change_phone.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import kotlinx.android.synthetic.main.view_change_phone_input.*
import kotlinx.android.synthetic.main.view_change_phone_verification.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.UpdateUserAccountRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.CountryShareUtil
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.VerificationCode
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isValidPhone
import my.quarinor.androidapp.util.extensions.setGone

class ChangePhoneActivity : BaseActivity() {

    /**
     * Joins the dial-code label and the typed number, e.g. "+60" and "123456789" give
     * "+60123456789", and is read fresh on each access.
     */
    private val fullPhone: String
        get() {
            val codeStr = tv_phone_code.text.toString()
            val phoneStr = et_phone.text.toString()

            return codeStr + phoneStr
        }

    /**
     * Joins the four fields in order; an empty field just shortens the result, but confirm stays
     * disabled in that case.
     */
    private val code: String
        get() {
            val code1 = et_code_1.text.toString()
            val code2 = et_code_2.text.toString()
            val code3 = et_code_3.text.toString()
            val code4 = et_code_4.text.toString()

            return code1 + code2 + code3 + code4
        }

    // Spreads a received four-character code over the four input fields
    private fun setCode(code: String) {
        // The code must have at least four characters or substring throws, and anything past the
        // fourth character goes into the fourth field. Each setText also fires the watchers set up
        // in bindCodeInputs.
        et_code_1.setText(code.substring(0, 1))
        et_code_2.setText(code.substring(1, 2))
        et_code_3.setText(code.substring(2, 3))
        et_code_4.setText(code.substring(3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone)
        setupViews()

        // Codes arriving on the bus fill the fields until destroy, even before the verification
        // layout is shown.
        EventBus.events
                .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
                .subscribe { event ->
                    if (event is VerificationCode) {
                        setCode(event.code)
                    }
                }
    }

    private fun setupViews() {
        // The screen starts on the number stage, and the verification layout appears only after a
        // code request succeeds.
        lyt_change_phone_verification.setGone(true)

        tv_toolbar_title.setText(R.string.profile_phone_number)
        btn_toolbar_back.setOnClickListener { finish() }
        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionLabel,
                    AnalyticsTracker.settingsChangePhoneNumberScreen)
            AskQuestionActivity.start(this)
        }
        btn_save.setOnClickListener {
            requestOtp(withCountdown = false)
        }

        // The stored number is used both for display and for the comparison below; a missing
        // number shows as a dash.
        val phone = userUtil.getUser().user?.contactNumber
        tv_phone.text = phone ?: "-"
        btn_country_code.setOnClickListener {
            val picker = CountryPicker.newInstance(getString(R.string.profile_dialog_select_country))
            picker.setCountriesList(CountryShareUtil.getCountries())
            picker.setListener(object : CountryPickerListener {
                override fun onSelectCountry(name: String, code: String, dialCode: String, flagDrawableResID: Int) {
                    iv_flag.setImageResource(flagDrawableResID)
                    tv_phone_code.text = dialCode
                    picker.dismiss()
                }
            })

            picker.show(supportFragmentManager, TAG)
        }

        // textChanges emits the current text at once, so the save button starts in the right
        // state. Save is allowed only for a valid number that differs from the stored one,
        // ignoring case. Only edits to the number re-run this check; picking a new country does
        // not.
        RxTextView.textChanges(et_phone)
                .map { charSeq -> fullPhone.isValidPhone() && !fullPhone.equals(phone, ignoreCase = true) }
                .compose(bindUntilEvent<Boolean>(ActivityEvent.DESTROY))
                .subscribe { enabled -> btn_save.isEnabled = enabled }
    }

    private fun requestOtp(withCountdown: Boolean) {
        // Drops the first character of the label, e.g. "+60" becomes "60", so the label must not
        // be empty.
        val countryCode = tv_phone_code.text.toString().substring(1)
        val fullPhone = this.fullPhone

        if (!fullPhone.isValidPhone()) {
            showErrorAlert(R.string.error_phone_invalid)
        } else {
            // Progress is shown on subscribe and hidden on both success and error.
            quarinorApi.generateOtvc(userUtil.getJwt(),
                    0, "app", "sms",
                    countryCode, fullPhone,
                    userUtil.getCookieId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(Consumer<Disposable> { showProgress() })
                    .compose(bindUntilEvent<BaseResponse<*>>(ActivityEvent.DESTROY))
                    .subscribe(Consumer { response ->
                        hideProgress()

                        // The request time is stored so that startResendCountdown measures the
                        // two-minute lock from this moment.
                        userUtil.setRegistrationTime(System.currentTimeMillis())

                        // The first request moves to the code stage, which starts the countdown
                        // itself; a resend only restarts the countdown.
                        if (withCountdown) {
                            startResendCountdown()
                        } else {
                            showCodeInput()
                        }
                    }, Consumer { throwable ->
                        Timber.e(throwable)
                        hideProgress()
                        showErrorAlert(throwable.getUserMessage())
                    })
        }
    }

    private fun showCodeInput() {
        lyt_change_phone_verification.setGone(false)
        lyt_change_phone_input.setGone(true)
        // These bindings are made on entering this stage and last until destroy.
        bindCodeInputs()

        btn_confirm.setOnClickListener { verifyCode() }
        startResendCountdown()
        btn_request.setOnClickListener { requestOtp(withCountdown = true) }
    }

    /**
     * The first three fields are each observed twice, once for focus and once for the enable
     * check. Because textChanges emits the current text on subscribe, combineLatest has all four
     * values at once.
     */
    private fun bindCodeInputs() {
        val code1LengthObservable = RxTextView.textChanges(et_code_1)
                .map(Code1LengthCheck)
        val code2LengthObservable = RxTextView.textChanges(et_code_2)
                .map(Code2LengthCheck)
        val code3LengthObservable = RxTextView.textChanges(et_code_3)
                .map(Code3LengthCheck)
        val code4LengthObservable = RxTextView.textChanges(et_code_4)
                .map(Code4LengthCheck)

        // When a field reaches exactly one character, focus moves to the next field; the fourth
        // field has no forward step.
        code1LengthObservable
                .filter(FirstCodeFilter)
                .compose(bindUntilEvent<Boolean>(ActivityEvent.DESTROY))
                .subscribe { et_code_2.requestFocus() }

        code2LengthObservable
                .filter(SecondCodeFilter)
                .compose(bindUntilEvent<Boolean>(ActivityEvent.DESTROY))
                .subscribe { et_code_3.requestFocus() }

        code3LengthObservable
                .filter(ThirdCodeFilter)
                .compose(bindUntilEvent<Boolean>(ActivityEvent.DESTROY))
                .subscribe { et_code_4.requestFocus() }

        // The confirm button is enabled only while all four fields pass their checks.
        Observable.combineLatest(code1LengthObservable,
                code2LengthObservable,
                code3LengthObservable,
                code4LengthObservable,
                Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { c1, c2, c3, c4 -> c1 && c2 && c3 && c4 })
                .compose(bindUntilEvent<Boolean>(ActivityEvent.DESTROY))
                .subscribe { enabled -> btn_confirm.isEnabled = enabled }
    }

    private fun startResendCountdown() {
        // The remaining wait is measured from the last stored request time, not from when this
        // method is called.
        val registrationTime = userUtil.getRegistrationTime()
        val timePassed = System.currentTimeMillis() - registrationTime

        // A new code may only be requested two minutes after the last request
        if (timePassed < 120000L) {
            btn_request.isEnabled = false

            // Example: a request made 30 s ago leaves 90000 ms. One second later tick 0 shows
            // 01:30, tick 89 shows 00:01, and tick 90 gives 0, which shows 00:00 and then
            // completes the stream.
            Observable.interval(1, TimeUnit.SECONDS)
                    .map(CountdownMapper(120000L - timePassed))
                    .takeUntil(CountdownDonePredicate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent<Long>(ActivityEvent.DESTROY))
                    .subscribe(object : Observer<Long> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(time: Long) {
                            // The remaining time is inserted as mm:ss into the countdown message
                            // template.
                            val formatted = String.format(getString(R.string.request_message_countdown), COUNTDOWN_FORMAT.format(Date(time)))
                            btn_request.text = formatted
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                            // When the wait ends, the label is restored and resending is allowed
                            // again.
                            btn_request.setText(R.string.request_message)
                            btn_request.isEnabled = true
                        }
                    })
        } else {
            // When the lock is already over, only the label is reset and the enabled state is left
            // as it was.
            btn_request.setText(R.string.request_message)
        }
    }

    private fun verifyCode() {
        val fullPhone = this.fullPhone
        val countryCode = tv_phone_code.text.toString().substring(1)

        if (!fullPhone.isValidPhone()) {
            showErrorAlert(R.string.error_phone_invalid)
        } else {
            // The chain verifies the code, then saves the new number on the io scheduler, then
            // closes the screen on the main thread.
            quarinorApi.verifyOtvc(userUtil.getJwt(),
                    0, "app", "sms",
                    countryCode, fullPhone,
                    code, userUtil.getCookieId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(Consumer { response ->
                        if (response.success != true) {
                            showErrorAlert(response.error ?: "")
                        }
                    })
                    .filter(SuccessPredicate)
                    .observeOn(Schedulers.io())
                    .flatMap(Function { response: BaseResponse<Any> ->
                        quarinorApi.updateUserAccount(userUtil.getJwt(),
                                UpdateUserAccountRequest(null, fullPhone))
                                .toMaybe()
                    })
                    .observeOn(AndroidSchedulers.mainThread())

                    .doOnSubscribe(Consumer<Disposable> { showProgress() })
                    .compose(bindUntilEvent<BaseResponse<Any>>(ActivityEvent.DESTROY))
                    .subscribe(Consumer { response ->
                        hideProgress()
                        // Only a saved number closes the screen; an error keeps the user on the
                        // code stage.
                        finish()
                    }, Consumer { throwable ->
                        Timber.e(throwable)
                        hideProgress()
                        showErrorAlert(throwable.getUserMessage())
                    }, Action { hideProgress() })
        }
    }

    companion object {
        /**
         * UTC stops Date(millis) from being shifted by the local offset, so 90000 ms formats as
         * 01:30. Only main-thread callbacks use this shared formatter.
         */
        private val COUNTDOWN_FORMAT = SimpleDateFormat("mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        private val TAG = ChangePhoneActivity::class.java.simpleName

        /**
         * A null context does nothing.
         */
        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(context, ChangePhoneActivity::class.java))
            }
        }
    }
}
