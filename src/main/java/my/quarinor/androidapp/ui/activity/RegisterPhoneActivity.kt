/*
 * Collects a phone number for registration and asks the server to send a verification code by SMS.
 * The user picks a dial code from a country picker and types the number, then confirms it on a
 * second layout that shows the combined number. Only from there does requestOtp validate the
 * number and call the API. On success the registration time is stored and the flow hands off to
 * VerifyCodeActivity, while backing out logs a cancellation, clears the session and returns to the
 * main screen.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mukesh.countrypicker.CountryPicker
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.CountryShareUtil
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isValidPhone
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class RegisterPhoneActivity : BaseActivity() {

  companion object {
    private val TAG = RegisterPhoneActivity::class.java.simpleName

    fun start(context: Context?) {
      context?.startActivity(Intent(context, RegisterPhoneActivity::class.java))
    }
  }

  /**
   * Read from the views on each access as the dial-code text followed by the typed digits: "+60"
   * and "123456789" give "+60123456789".
   */
  private val fullPhoneNumber: String
    get() {
      val code = findViewById<TextView>(R.id.tv_phone_code).text.toString()
      val number = findViewById<EditText>(R.id.et_phone).text.toString()
      return code + number
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_register_phone)
    setupClickListeners()
  }

  private fun setupClickListeners() {
    findViewById<ImageButton>(R.id.btn_close).setOnClickListener { onBackPressed() }
    // The picker lists countries from CountryShareUtil; choosing one sets the flag and the
    // dial-code text and closes the dialog.
    findViewById<LinearLayout>(R.id.btn_country_code).setOnClickListener {
      val picker = CountryPicker.newInstance(getString(R.string.profile_dialog_select_country))
      picker.setCountriesList(CountryShareUtil.getCountries())
      picker.setListener { _, _, dialCode, flagResId ->
        findViewById<ImageView>(R.id.iv_flag).setImageResource(flagResId)
        findViewById<TextView>(R.id.tv_phone_code).text = dialCode
        picker.dismiss()
      }
      picker.show(supportFragmentManager, TAG)
    }
    findViewById<Button>(R.id.btn_send_sms).setOnClickListener { showPhoneConfirmation() }
    // The terms and privacy links both open WebActivity, passing 0 and 1 respectively.
    findViewById<TextView>(R.id.btn_term_of_use).setOnClickListener {
      WebActivity.start(this, 0)
    }
    findViewById<TextView>(R.id.btn_privacy).setOnClickListener {
      WebActivity.start(this, 1)
    }
  }

  /**
   * Each call reassigns the confirm and change listeners, so repeated taps replace them rather
   * than stack them; the layouts are then switched with setGone, the reverse of
   * switchToPhoneInput.
   */
  private fun showPhoneConfirmation() {
    findViewById<TextView>(R.id.tv_phone_number).text = fullPhoneNumber
    findViewById<Button>(R.id.btn_confirm).setOnClickListener { requestOtp() }
    findViewById<Button>(R.id.btn_change).setOnClickListener { switchToPhoneInput() }
    findViewById<View>(R.id.lyt_verify_phone_confirmation).setGone(false)
    findViewById<View>(R.id.lyt_verify_phone_input).setGone(true)
  }

  private fun switchToPhoneInput() {
    findViewById<View>(R.id.lyt_verify_phone_input).setGone(false)
    findViewById<View>(R.id.lyt_verify_phone_confirmation).setGone(true)
  }

  private fun requestOtp() {
    // Dial code without its leading "+"
    val code = findViewById<TextView>(R.id.tv_phone_code).text.toString().substring(1)
    val phoneNumber = fullPhoneNumber

    // Validation runs on the full number, dial code included, and stops before any network call.
    if (!phoneNumber.isValidPhone()) {
      showErrorAlert(R.string.error_phone_invalid)
      return
    }

    // Results are delivered on the main thread so the callbacks can touch views, and the request
    // is dropped if the activity is destroyed first.
    quarinorApi.generateOtvc(userUtil.getJwt(), 0, "app", "sms", code,
        phoneNumber, userUtil.getCookieId())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent<BaseResponse<*>>(ActivityEvent.DESTROY))
        .subscribe(object : SingleObserver<BaseResponse<*>> {

          override fun onSubscribe(d: Disposable) {
            showProgress()
          }

          override fun onSuccess(response: BaseResponse<*>) {
            hideProgress()
            // A success flag that is false or null counts as failure; a missing error message is
            // shown as an empty string.
            if (response.success != true) {
              showErrorAlert(response.error ?: "")
              return
            }
            // Stored in milliseconds since the epoch. Then the full number and the dial code
            // without its "+" go to VerifyCodeActivity, and finish keeps this screen off the back
            // stack.
            userUtil.setRegistrationTime(System.currentTimeMillis())
            VerifyCodeActivity.start(this@RegisterPhoneActivity, phoneNumber, code)
            finish()
          }

          // Any error from the request is logged, the progress indicator is removed and the
          // message from getUserMessage is shown.
          override fun onError(e: Throwable) {
            Timber.e(e)
            hideProgress()
            showErrorAlert(e.getUserMessage())
          }

        })
  }

  /**
   * Backing out logs the cancellation from this screen, ends the session and starts the main
   * screen instead of the default back behaviour.
   */
  override fun onBackPressed() {
    AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.phoneVerificationCancelled,
        AnalyticsTracker.phoneRegistrationScreen)
    userUtil.clearSession()
    MainActivity.start(this)
  }
}
