/*
 * Runs a password-recovery screen that moves through three panels by toggling their visibility:
 * find account, confirm reset, and reset done. Typing a valid email enables the search button; a
 * search looks the account up, fills in its name and picture, and offers a reset request for that
 * address. Social sign-in buttons offer another way in, chaining the provider login, account
 * registration, user fetch and notification subscription. The email field's text, the shared user
 * store and the social login manager are the state these steps share, and activity results are
 * passed on to that manager.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_forgot_password.*
import kotlinx.android.synthetic.main.view_find_account.*
import kotlinx.android.synthetic.main.view_reset_password.*
import kotlinx.android.synthetic.main.view_reset_password_done.*
import kotlinx.android.synthetic.main.view_login_horizontal_social.*
import kotlinx.android.synthetic.main.view_login_footer.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.AddSocialAccountRequest
import my.quarinor.androidapp.data.model.CheckAccount
import my.quarinor.androidapp.data.model.ForgetPasswordRequest
import my.quarinor.androidapp.data.model.SubscribeNotificationRequest
import my.quarinor.androidapp.data.model.UserProfile
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.GlideApp
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.RefreshEvent
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.hideKeyboard
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.isValidEmail
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.showKeyboard
import timber.log.Timber

class ForgotPasswordActivity : BaseActivity() {

  companion object {
    /**
     * Kept in the companion object, so every instance of this activity shares one manager, looked
     * up from the application on first use; onDestroy releases it.
     */
    private val socialManager by lazy { QuarinorApplication.instance.socialLoginManager }

    fun start(context: Context) {
      context.startActivity(Intent(context, ForgotPasswordActivity::class.java))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_forgot_password)

    setupClickListeners()
  }

  private fun setupClickListeners() {
    btn_close.setOnClickListener {
      finish()
    }
    btn_facebook.setOnClickListener { signInWithSocial("facebook") }
    btn_twitter.setOnClickListener { signInWithSocial("twitter") }
    btn_google.setOnClickListener { signInWithSocial("google") }

    btn_term_of_use.setOnClickListener { WebActivity.start(this, 0) }
    btn_privacy.setOnClickListener { WebActivity.start(this, 1) }

    btn_search.setOnClickListener {
      checkForgotPassword()
    }
    // Both login buttons simply close this screen and return to whatever opened it.
    btn_find_account_login.setOnClickListener {
      finish()
    }
    btn_reset_password_done_login.setOnClickListener {
      finish()
    }

    // The keyboard opens on the email field right away, and validation is bound after the click
    // handlers are set.
    et_email.showKeyboard()
    bindEmailValidation()
  }

  private fun bindEmailValidation() {
    // Every text change is mapped to an email-format check, so the search button is enabled only
    // while the current text passes; the subscription ends when the activity is destroyed.
    RxTextView.textChanges(et_email)
        .map { it.toString().isValidEmail() }
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe {
          btn_search.isEnabled = it
        }
  }

  private fun signInWithSocial(loginType: String) {
    // The provider login emits a profile, and progress is shown on the main thread. The backend
    // calls then run on the io scheduler. The JWT is stored before the user fetch and the
    // notification subscription, which reads it back from the user store. A missing token is sent
    // as an empty string.
    socialManager.login(this, loginType)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { showProgress() }
        .observeOn(Schedulers.io())
        .flatMap { quarinorApi.addSocialAccount(buildSocialAccountRequest(it)).toObservable() }
        .doOnNext { userUtil.setJwt(it.token) }
        .flatMap { quarinorApi.getUser(it.token ?: "", userUtil.getCookieId()).toObservable() }
        .doOnNext { subscribeNotification() }
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({
          hideProgress()
          AnalyticsTracker.logLogin(loginType, true)
          // A response without data is stored as UserResponse.empty, not null.
          userUtil.setUser(it.data ?: UserResponse.empty)
          FirebaseMessaging.getInstance().subscribeToTopic(userUtil.getUser().user?.id.toString())
          // Users with a verified phone go on through the login callback; the others are sent to
          // phone registration. Either way a refresh event is posted and the screen closes.
          if (userUtil.isPhoneVerified()) loginHandler.callback?.invoke() else RegisterPhoneActivity.start(this)
          EventBus.post(RefreshEvent())
          finish()
        }, {
          Timber.e(it)
          hideProgress()
          AnalyticsTracker.logLogin(loginType, false)
          showErrorMessage(it)

        })
  }

  /**
   * Network failures get a fixed string resource, and anything else gets the message taken from
   * the throwable.
   */
  private fun showErrorMessage(throwable: Throwable) {
    if (throwable.isNetworkError()) {
      showErrorAlert(R.string.error_internet_connection_message)
    } else {
      showErrorAlert(throwable.getUserMessage())
    }
  }

  private fun subscribeNotification() {
    // This call is fire and forget. A failure is only logged and never changes the outcome of the
    // social login that triggered it.
    quarinorApi.subscribeNotification(SubscribeNotificationRequest(userUtil.getJwt(), userUtil.getDeviceId(), cookieId = userUtil.getCookieId()))
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({
          //Subscribe notification completed
        }, {
          Timber.e(it)
        })
  }

  /**
   * Profile fields are copied across one to one, with the stored cookie id added.
   */
  private fun buildSocialAccountRequest(it: UserProfile): AddSocialAccountRequest {
    return AddSocialAccountRequest(
        it.id,
        it.email,
        it.name,
        it.picture,
        it.loginType,
        cookieId = userUtil.getCookieId())
  }

  private fun checkForgotPassword() {
    val request = ForgetPasswordRequest(et_email.text.toString(), userUtil.getCookieId())
    quarinorApi.checkForgetPassword(request)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          hideEmailKeyboard()
          showProgress()
        }
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({
          hideProgress()
          showAccountInfo(it.data)
        }, {
          Timber.e(it)
          hideProgress()
          showCheckAccountError(it)
        })
  }

  /**
   * A non-network failure shows the inline no-result layout instead of a dialog, on the assumption
   * that the account was not found.
   */
  private fun showCheckAccountError(throwable: Throwable) {
    if (throwable.isNetworkError()) {
      showErrorAlert(R.string.error_internet_connection_message)
    } else {
      lyt_no_result_error.setGone(false)
    }
  }

  /**
   * With a null result, the picture loads an empty string, so the default avatar placeholder
   * stays, and the name is blank. The buttons' listeners are set again on each call, replacing
   * earlier ones. Cancel swaps back to the find-account panel.
   */
  private fun showAccountInfo(checkAccount: CheckAccount?) {
    GlideApp.with(this)
        .load(checkAccount?.picture ?: "")
        .placeholder(R.drawable.ic_avatar_default)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .skipMemoryCache(true)
        .into(iv_profile_picture)
    tv_name.text = checkAccount?.name ?: ""
    tv_email.text = et_email.text.toString()
    btn_cancel.setOnClickListener {
      lyt_find_account.setGone(false)
      lyt_reset_password.setGone(true)
    }
    btn_continue.setOnClickListener {
      resetPassword()
    }

    lyt_reset_password.setGone(false)
    lyt_find_account.setGone(true)
  }

  private fun resetPassword() {
    // The address comes from tv_email, which showAccountInfo copied from the field, so the reset
    // targets the email shown on the confirmation panel.
    val request = ForgetPasswordRequest(tv_email.text.toString(), userUtil.getCookieId())
    quarinorApi.resetPassword(request)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          showProgress()
        }
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({
          hideProgress()
          showResetPasswordDone()
        }, {
          hideProgress()
          showResetPasswordError(it)
        })
  }

  private fun showResetPasswordError(throwable: Throwable) {
    if (throwable.isNetworkError()) {
      showErrorAlert(R.string.error_internet_connection_message)
    } else {
      showErrorAlert(throwable.getUserMessage())
    }
  }

  private fun showResetPasswordDone() {
    // The done panel repeats the entered email, then replaces the reset panel.
    tv_reset_password_done_email.text = et_email.text.toString()

    lyt_reset_password.setGone(true)
    lyt_reset_password_done.setGone(false)
  }

  override fun onDestroy() {
    // The shared manager is released before the base class tears down.
    socialManager.release()
    super.onDestroy()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Forwarding lets provider sign-in flows started by socialManager.login deliver their results.
    socialManager.onActivityResult(requestCode, resultCode, data)
  }

  override fun onPause() {
    // The keyboard is hidden whenever the screen leaves the foreground.
    hideEmailKeyboard()
    super.onPause()
  }

  private fun hideEmailKeyboard() {
    et_email.hideKeyboard()
  }
}
