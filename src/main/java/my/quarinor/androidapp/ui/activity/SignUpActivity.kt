/*
 * Drives an email sign-up screen: it checks the name, email and password fields as the user types,
 * lets the user pick a platform from a dialog, and registers the account through the remote API.
 * Per-field text and focus streams update the error labels. One combined stream of all four text
 * views decides whether the register button is enabled. A successful registration stores the token
 * and user, subscribes to notification topics, may change the stored location and language, then
 * opens the recommendation screen and closes this one.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.textChanges
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_sign_up.*
import kotlinx.android.synthetic.main.view_login_footer.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.ForgetPasswordRequest
import my.quarinor.androidapp.data.model.RegisterRequest
import my.quarinor.androidapp.data.model.SubscribeNotificationRequest
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.picker.PlatformDialog
import my.quarinor.androidapp.util.extensions.addAppPrefix
import my.quarinor.androidapp.util.extensions.hideKeyboard
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isUserExists
import my.quarinor.androidapp.util.extensions.isValidEmail
import my.quarinor.androidapp.util.extensions.isAtLeastEightChars
import my.quarinor.androidapp.util.extensions.matchesMinLength
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.showKeyboard
import timber.log.Timber

class SignUpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        setupClickListeners()
    }

    /**
     * Runs once from onCreate after setContentView, so the synthetic view references resolve; it
     * wires the buttons, gives the name field the keyboard, then starts validation.
     */
    private fun setupClickListeners() {
        btn_close.setOnClickListener {
            AnalyticsTracker.logCustomEvent(AnalyticsTracker.signUpCancelled)
            onBackPressed()
        }

        // The dialog starts from the current selection and reports a pair of platform value and
        // string resource; setting the label text also re-runs the combined enable check below.
        btn_select_platform.setOnClickListener {
            PlatformDialog(this)
                    .setSelectedPlatform(selectedPlatform)
                    .showForResult()
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe({
                        selectedPlatform = it.first
                        tv_platform.text = getString(it.second)
                    }, {
                        Timber.e(it)
                    })
        }

        btn_register.setOnClickListener {
            attemptRegister()
        }

        // Finishing here keeps this screen off the back stack once the user switches to email
        // login.
        btn_login.setOnClickListener {
            LoginEmailActivity.start(this)
            finish()
        }

        btn_term_of_use.setOnClickListener {
            WebActivity.start(this, 0)
        }

        btn_privacy.setOnClickListener {
            WebActivity.start(this, 1)
        }

        et_name.showKeyboard()

        bindValidation()
    }

    /**
     * Created lazily on first use in bindValidation; each text stream gets two subscribers, one
     * for its own error label and one for the combined button check.
     */
    private val nameTextChangedObservable by lazy { et_name.textChanges() }
    private val emailTextChangedObservable by lazy { et_email.textChanges() }
    private val passwordTextChangedObservable by lazy { et_password.textChanges() }
    private val platformTextChangedObservable by lazy { tv_platform.textChanges() }
    private val nameFocusChangedObservable by lazy { et_name.focusChanges() }
    private val emailFocusChangedObservable by lazy { et_email.focusChanges() }
    private val passwordFocusChangedObservable by lazy { et_password.focusChanges() }

    /**
     * Each flag turns true the first time its field loses focus and is never reset, so errors
     * while typing appear only in a field the user has already left once.
     */
    private var nameFocused: Boolean = false
    private var emailFocused: Boolean = false
    private var passwordFocused: Boolean = false

    /**
     * -1 means no platform has been picked yet; validateInputs checks for it.
     */
    private var selectedPlatform: Int = -1

    private fun bindValidation() {
        // skipInitialValue drops the value emitted on subscription, and the focus filter keeps the
        // error hidden while typing into a field not yet left; typing a first name shows no error
        // until focus moves away.
        nameTextChangedObservable
                .skipInitialValue()
                .filter { nameFocused }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe {
                    val valid = et_name.text.toString().matchesMinLength()
                    tv_name_error.setGone(valid)
                    tv_name_error.text = if (!valid) getString(R.string.error_name_invalid) else ""
                }

        emailTextChangedObservable
                .skipInitialValue()
                .filter { emailFocused }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe {
                    val valid = et_email.text.toString().isValidEmail()
                    tv_email_error.setGone(valid)
                    tv_email_error.text = if (!valid) getString(R.string.error_email_invalid) else ""
                }

        passwordTextChangedObservable
                .skipInitialValue()
                .filter { passwordFocused }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe {
                    val valid = et_password.text.toString().isAtLeastEightChars()
                    tv_password_error.setGone(valid)
                    tv_password_error.text = if (!valid) getString(R.string.error_password_invalid) else ""
                }

        // No skipInitialValue here, so combineLatest emits once with the current texts when the
        // screen opens and sets the button state; after that any change re-evaluates all four.
        Observable.combineLatest(nameTextChangedObservable, emailTextChangedObservable, passwordTextChangedObservable, platformTextChangedObservable, io.reactivex.functions.Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean> { nameText, emailText, passwordText, platformText ->
            val validInputs = nameText.toString().matchesMinLength()
                    && emailText.toString().isValidEmail()
                    && passwordText.toString().isAtLeastEightChars()

            // The platform error label is only touched once the other three inputs pass, so a
            // missing platform is flagged last.
            if (validInputs) {
                tv_platform_error.setGone(platformText.isNotEmpty())
            }

            validInputs && platformText.isNotEmpty()
        }).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe {
            btn_register.isEnabled = it
        }

        // filter { !it } keeps only focus-loss events; the field is marked as visited and checked
        // at once, so leaving an empty name field shows its error without any typing.
        nameFocusChangedObservable.skipInitialValue().filter { !it }.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe {
            nameFocused = true

            val valid = et_name.text.toString().matchesMinLength()
            tv_name_error.setGone(valid)
            tv_name_error.text = if (!valid) getString(R.string.error_name_invalid) else ""
        }

        emailFocusChangedObservable.skipInitialValue().filter { !it }.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe {
            emailFocused = true

            val valid = et_email.text.toString().isValidEmail()
            tv_email_error.setGone(valid)
            tv_email_error.text = if (!valid) getString(R.string.error_email_invalid) else ""

            // Only a well-formed address is sent to the server for the duplicate check.
            if (valid) {
                checkEmailRegistered()
            }
        }

        passwordFocusChangedObservable.skipInitialValue().filter { !it }.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe {
            passwordFocused = true

            val valid = et_password.text.toString().isAtLeastEightChars()
            tv_password_error.setGone(valid)
            tv_password_error.text = if (!valid) getString(R.string.error_password_invalid) else ""
        }
    }

    /**
     * A successful checkForgetPassword response is taken to mean the address already has an
     * account, so the email error is shown; a failure is only logged and leaves the label
     * unchanged.
     */
    private fun checkEmailRegistered() {
        quarinorApi.checkForgetPassword(ForgetPasswordRequest(et_email.text.toString(), userUtil.getCookieId())).toObservable().observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe({
            tv_email_error.setGone(false)
            tv_email_error.text = getString(R.string.error_email_already_registered)
        }, {
            Timber.e(it)
        })
    }

    /**
     * Local validation runs first; then register, token storage, user fetch and notification
     * subscription form one chain whose result is handled on the main thread.
     */
    private fun attemptRegister() {
        if (!validateInputs()) {
            return
        }

        // The JWT is saved before the user fetch so subscribeNotifications can read it later; a
        // null token is passed on as an empty string.
        quarinorApi.register(RegisterRequest(et_name.text.toString(), et_email.text.toString(), et_password.text.toString(), selectedPlatform, userUtil.getCookieId())).doOnSuccess { it ->
            userUtil.setJwt(it.token)
        }.flatMap { it ->
            quarinorApi.getUser(it.token ?: "", userUtil.getCookieId())
        }.doOnSuccess {
            // Runs before observeOn, on the thread that delivered the user response; the
            // notification request runs on its own and does not change the sign-up result.
            subscribeNotifications()
        }.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            // doOnSubscribe runs when the click handler subscribes, so the keyboards are hidden
            // and progress is shown before any request goes out.
            clearInputs()
            showProgress()
        }.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe({
            hideProgress()
            AnalyticsTracker.logSignUp(AnalyticsTracker.emailLoginMethod, true)
            // If the response has no data, the user is set to UserResponse.empty rather than
            // null.
            userUtil.setUser(it.data ?: UserResponse.empty)
            FirebaseMessaging.getInstance().subscribeToTopic("${userUtil.getUser().user?.id}")
            // Location and language are rewritten only when the chosen platform differs from the
            // stored location type, and only then is the login handler's callback cleared.
            if (selectedPlatform != userUtil.getLocationType()) {
                applyLanguage(selectedPlatform)

                loginHandler.callback = null
            }
            RecommendationActivity.launch(this@SignUpActivity)
            finish()
        }, {
            Timber.e(it)

            hideProgress()
            AnalyticsTracker.logSignUp(AnalyticsTracker.emailLoginMethod, false)
            handleRegisterError(it)
        })

    }

    /**
     * Maps the platform value to a location code and stores it as the location and language. For
     * example, 2 gives location "id" stored as language "in", 1 gives "ms" for both, and any other
     * value gives "zh".
     */
    private fun applyLanguage(it: Int) {
        val location: String
        val language: String

        when (it) {
            1 -> location = "ms"
            2 -> location = "id"
            else -> location = "zh"
        }

        // The unsubscribe reads the stored language code, so it has to run before setLanguage
        // below replaces that code.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(userUtil.getLanguageCode().addAppPrefix())
        FirebaseMessaging.getInstance().subscribeToTopic(location.addAppPrefix())

        userUtil.setLocation(location)

        if (location.equals("id", true)) {
            language = "in"
        } else {
            language = location
        }

        userUtil.setLanguage(language)
    }


    /**
     * A network failure gets a connection alert. An existing account is shown under the email
     * field with the keyboard reopened there. Any other error shows its own user message.
     */
    private fun handleRegisterError(it: Throwable) {
        if (it.isNetworkError()) {
            val message = getString(R.string.error_internet_connection_message)
            showErrorAlert(message)
        } else if (it.isUserExists()) {
            tv_email_error.setGone(false)
            tv_email_error.text = getString(R.string.error_email_already_registered)
            et_email.showKeyboard()
        } else {
            showErrorAlert(it.getUserMessage())
        }
    }

    /**
     * A success needs no action; failures are only logged.
     */
    private fun subscribeNotifications() {
        quarinorApi.subscribeNotification(SubscribeNotificationRequest(userUtil.getJwt(), userUtil.getDeviceId(), cookieId = userUtil.getCookieId())).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe({
        }, {
            Timber.e(it)
        })
    }

    /**
     * clearInputs only hides the keyboards; the text in the fields stays as it was.
     */
    override fun onPause() {
        clearInputs()
        super.onPause()
    }

    private fun clearInputs() {
        et_name.hideKeyboard()
        et_email.hideKeyboard()
        et_password.hideKeyboard()
    }

    /**
     * The first failing check, in the order name, email, password, platform, picks the one alert
     * shown; the return value repeats the name, email and password checks.
     */
    private fun validateInputs(): Boolean {
        val messageResId = when {
            !et_name.text.toString().matchesMinLength() -> R.string.error_name_invalid
            !et_email.text.toString().isValidEmail() -> R.string.error_email_invalid
            !et_password.text.toString().isAtLeastEightChars() -> R.string.error_password_invalid
            selectedPlatform == -1 -> R.string.error_platform_invalid
            else -> 0
        }

        if (messageResId != 0) {
            showErrorAlert(messageResId)
        }

        return et_name.text.toString().matchesMinLength()
                && et_email.text.toString().isValidEmail()
                && et_password.text.toString().isAtLeastEightChars()
    }

    companion object {
        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.let {
                context.startActivity(Intent(context, SignUpActivity::class.java))

            }
        }
    }
}
