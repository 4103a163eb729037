/*
 * Runs the email-and-password login screen, which also offers social login buttons. Reactive
 * streams on the two input fields show field errors and enable the login button, and leaving the
 * email field triggers a server check of the address. A successful email or social login stores
 * the JWT, fetches the user, and subscribes to notifications. It then either runs the login
 * callback or opens phone registration, posts a refresh event and finishes. The touched flags are
 * set when a field loses focus and gate the text-change checks, and the shared social manager gets
 * activity results and is released when the screen is destroyed.
 */
package my.quarinor.androidapp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.textChanges
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_login_email.*
import kotlinx.android.synthetic.main.view_login_horizontal_social.*
import kotlinx.android.synthetic.main.view_login_footer.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.AddSocialAccountRequest
import my.quarinor.androidapp.data.model.ForgetPasswordRequest
import my.quarinor.androidapp.data.model.LoginRequest
import my.quarinor.androidapp.data.model.SubscribeNotificationRequest
import my.quarinor.androidapp.data.model.UserProfile
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.RefreshEvent
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.hideKeyboard
import my.quarinor.androidapp.util.extensions.isAtLeastEightChars
import my.quarinor.androidapp.util.extensions.isGone
import my.quarinor.androidapp.util.extensions.isLoginError
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.isValidEmail
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.showKeyboard
import timber.log.Timber

class LoginEmailActivity : BaseActivity() {

  companion object {
    fun start(context: Context?) {
      if (context != null) {
        context.startActivity(Intent(context, LoginEmailActivity::class.java))
      }
    }

    /**
     * Because it lives in the companion, this one lazily resolved manager is shared by every
     * instance of this activity in the process; each instance forwards activity results to it and
     * calls release on it in onDestroy.
     */
    private val socialManager by lazy {
      QuarinorApplication.instance.socialLoginManager
    }
  }

  /**
   * Each flag stays false until its field first loses focus, so typing into a fresh field shows no
   * error until the user has left it once.
   */
  private var emailTouched = false
  private var passwordTouched = false

  /**
   * These are lazy because the views exist only after setContentView; they are first read in
   * bindFormObservers, which runs after the layout is set.
   */
  private val emailTextChangedObservable by lazy { et_email.textChanges() }
  private val passwordTextChangedObservable by lazy { et_password.textChanges() }

  private val emailFocusChangedObservable by lazy { et_email.focusChanges() }
  private val passwordFocusChangedObservable by lazy { et_password.focusChanges() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login_email)
    // Binding clicks also binds the form observers, so this call must stay after setContentView.
    bindClickListeners()
  }

  private fun bindClickListeners() {
    btn_close.setOnClickListener {
      AnalyticsTracker.logCustomEventWithSource(
          AnalyticsTracker.loginCancelled,
          AnalyticsTracker.loginEmailScreen)
      onBackPressed()
    }

    btn_login.setOnClickListener {
      performLogin()
    }

    btn_forgot_password.setOnClickListener {
      ForgotPasswordActivity.start(this)
    }

    btn_register.setOnClickListener {
      SignUpActivity.start(this)
      // Finishing here means backing out of sign-up does not return to this screen.
      finish()
    }

    btn_facebook.setOnClickListener {
      socialLogin("facebook")
    }

    btn_twitter.setOnClickListener {
      socialLogin("twitter")
    }

    btn_google.setOnClickListener {
      socialLogin("google")
    }

    btn_term_of_use.setOnClickListener {
      WebActivity.start(this, 0)
    }

    btn_privacy.setOnClickListener {
      WebActivity.start(this, 1)
    }

    et_email.showKeyboard()
    bindFormObservers()
  }

  private fun bindFormObservers() {
    // skipInitialValue drops the current text that is emitted on subscription, and the filter
    // passes edits only once the email field has been left at least once.
    emailTextChangedObservable
        .skipInitialValue()
        .filter {
          if (emailTouched) {
            true
          } else {
            false
          }
        }
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe {
          val emailValid = et_email.text.toString().isValidEmail()
          tv_email_error.setGone(emailValid)
          tv_email_error.text = if (!emailValid) getString(R.string.error_email_invalid) else ""
        }

    passwordTextChangedObservable
        .skipInitialValue()
        .filter {
          if (passwordTouched) {
            true
          } else {
            false
          }
        }
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe {
          val passwordValid = et_password.text.toString().isAtLeastEightChars()
          tv_password_error.setGone(passwordValid)
          tv_password_error.text = if (!passwordValid) getString(R.string.error_password_invalid) else ""
        }

    // No skipInitialValue here, so both streams emit their current text at once and the button
    // state is set right away. For example, a valid email with a 7-character password gives false,
    // and typing an eighth character flips it to true if the length check passes at eight.
    Observable
        .combineLatest(emailTextChangedObservable, passwordTextChangedObservable,
            BiFunction<CharSequence, CharSequence, Boolean> { email, password ->
              email.toString().isValidEmail() && password.toString().isAtLeastEightChars()
            })
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe {
          btn_login.isEnabled = it
        }

    // The filter keeps only focus-lost events. On each one the field is marked touched and
    // revalidated, and a valid address is also checked against the server.
    emailFocusChangedObservable
        .skipInitialValue()
        .filter { !it }
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe {
          emailTouched = true
          val emailValid = et_email.text.toString().isValidEmail()
          tv_email_error.setGone(emailValid)
          tv_email_error.text = if (!emailValid) getString(R.string.error_email_invalid) else ""

          if (emailValid) {
            checkEmailRegistered()
          }
        }

    passwordFocusChangedObservable
        .skipInitialValue()
        .filter { !it }
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe {
          passwordTouched = true
          val passwordValid = et_password.text.toString().isAtLeastEightChars()
          tv_password_error.setGone(passwordValid)
          tv_password_error.text = if (!passwordValid) getString(R.string.error_password_invalid) else ""
        }
  }

  /**
   * Calls the forgot-password check with the typed email only to learn whether the address is
   * known. Success is ignored, and any error other than a network error shows the not-registered
   * message, which stays until the email is validated again.
   */
  private fun checkEmailRegistered() {
    quarinorApi
        .checkForgetPassword(ForgetPasswordRequest(et_email.text.toString(), userUtil.getCookieId()))
        .toObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({
          // do nothing
        }, {
          Timber.e(it)
          if (!it.isNetworkError()) {
            tv_email_error.setGone(false)
            tv_email_error.text = getString(R.string.error_email_not_registered)
          }
        })
  }

  @SuppressLint("CheckResult")
  private fun socialLogin(socialType: String) {
    // The progress indicator appears on the main thread once the provider returns a profile. The
    // account and user requests then run on the io scheduler, with the JWT stored before the user
    // is fetched, and a null token is sent as an empty string.
    socialManager.login(this, socialType)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          showProgress()
        }
        .observeOn(Schedulers.io())
        .flatMap {
          quarinorApi.addSocialAccount(buildSocialAccountRequest(it)).toObservable()
        }
        .doOnNext {
          userUtil.setJwt(it.token)
        }
        .flatMap {
          quarinorApi.getUser(it.token ?: "", userUtil.getCookieId()).toObservable()
        }
        .doOnNext {
          // subscribeNotifications starts its own request from here and does not delay or fail
          // this chain.
          subscribeNotifications()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({
          hideProgress()
          AnalyticsTracker.logLogin(socialType, true)
          // A response with null data stores UserResponse.empty instead.
          userUtil.setUser(it.data ?: UserResponse.empty)
          FirebaseMessaging.getInstance().subscribeToTopic("${userUtil.getUser().user?.id}")
          // An unverified phone goes on to the mandatory phone verification, which ends in MainActivity.
          if (userUtil.isPhoneVerified()) this.loginHandler.callback?.invoke() else RegisterPhoneActivity.start(this)
          EventBus.post(RefreshEvent())
          finish()
        }, {
          Timber.e(it)
          AnalyticsTracker.logLogin(socialType, false)
          hideProgress()
          handleLoginError(it)
        })
  }

  private fun buildSocialAccountRequest(data: UserProfile): AddSocialAccountRequest {
    return AddSocialAccountRequest(data.id,
        data.email,
        data.name,
        data.picture,
        data.loginType,
        userUtil.getCookieId())
  }

  private fun performLogin() {
    if (!validateInputs()) {
      return
    }

    // Validation runs first, and nothing is sent if either field fails. The JWT is saved before
    // getUser so the stored token matches the one used for that request.
    quarinorApi.login(LoginRequest(et_email.text.toString(), et_password.text.toString(), userUtil.getCookieId()))
        .doOnSuccess(Consumer {
          userUtil.setJwt(it.token)
        })
        .flatMap {
          quarinorApi.getUser(it.token ?: "", userUtil.getCookieId())
        }
        .doOnSuccess(Consumer {
          subscribeNotifications()
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(Consumer {
          releaseFocus()
          showProgress()
        })
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(Consumer {
          hideProgress()
          AnalyticsTracker.logLogin(AnalyticsTracker.emailLoginMethod, true)
          userUtil.setUser(it.data ?: UserResponse.empty)
          FirebaseMessaging.getInstance().subscribeToTopic("${userUtil.getUser().user?.id}")
          if (userUtil.isPhoneVerified()) this.loginHandler.callback?.invoke() else RegisterPhoneActivity.start(this)
          EventBus.post(RefreshEvent())
          finish()
        }, Consumer {
          Timber.e(it)
          hideProgress()
          AnalyticsTracker.logLogin(AnalyticsTracker.emailLoginMethod, false)
          handleLoginError(it)
        })
  }

  /**
   * For a login error, a hidden email error means the address passed its checks, so the mismatch
   * is shown under the password. If the email error is visible, focus goes back to the email field
   * instead.
   */
  private fun handleLoginError(e: Throwable) {
    if (e.isNetworkError()) {
      this.showErrorAlert(R.string.error_internet_connection_message)
    } else if (e.isLoginError()) {
      if (tv_email_error.isGone()) {
        this.tv_password_error.setGone(false)
        this.tv_password_error.text = getString(R.string.error_email_password_not_match)
        this.et_password.showKeyboard()
      } else {
        this.et_email.showKeyboard()
      }
    } else {
      this.showErrorAlert(e.getUserMessage())
    }
  }

  /**
   * Runs as fire-and-forget: the result is ignored and failures are only logged. Because the
   * subscription is bound to DESTROY, a request still running when the activity is destroyed is
   * dropped.
   */
  private fun subscribeNotifications() {
    quarinorApi.subscribeNotification(SubscribeNotificationRequest(
        token = userUtil.getJwt(),
        subscriptionId = userUtil.getDeviceId(),
        cookieId = userUtil.getCookieId()))
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({

        }, { Timber.e(it) })
  }

  override fun onDestroy() {
    // The manager is released before super.onDestroy completes teardown.
    socialManager.release()
    super.onDestroy()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Forwarding lets the social provider's flow finish its login after returning from its own
    // screen.
    socialManager.onActivityResult(requestCode, resultCode, data)
  }

  override fun onPause() {
    // Hiding both keyboards on pause keeps the soft keyboard from staying up over the next screen.
    releaseFocus()
    super.onPause()
  }

  private fun releaseFocus() {
    et_email.hideKeyboard()
    et_password.hideKeyboard()
  }

  /**
   * Only the first failing check picks the alert: with a bad email and a 5-character password,
   * only the email message is shown. A value of 0 means both checks passed, and the return value
   * evaluates both checks again.
   */
  private fun validateInputs(): Boolean {
    val errorMessage = when {
      !et_email.text.toString().isValidEmail() -> R.string.error_email_invalid
      !et_password.text.toString().isAtLeastEightChars() -> R.string.error_password_invalid
      else -> 0
    }

    if (errorMessage != 0) {
      showErrorAlert(errorMessage)
    }

    return et_email.text.toString().isValidEmail() && et_password.text.toString().isAtLeastEightChars()
  }
}
