/*
 * Lets the user replace their account email address. While they type, the save button is enabled
 * only for a valid address. Saving sends the new address, fetches the user again, stores the
 * result locally, shows a success dialog and closes the screen once it is dismissed. Any failure
 * is logged and shown as an alert. Every subscription is tied to the activity's lifetime and is
 * dropped on destroy.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_change_email.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UpdateUserAccountRequest
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.picker.ConfirmDialog
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.isValidEmail
import timber.log.Timber

class ChangeEmailActivity : BaseActivity() {

    companion object ChangeEmailLauncher {

        /**
         * Does nothing when the context is null.
         */
        fun start(context: Context?) {
            context?.let {
                with(Intent(context, ChangeEmailActivity::class.java)) {
                    context.startActivity(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_email)
        setupViews()
    }

    private fun setupViews() {
        tv_toolbar_title.setText(R.string.profile_email_address)
        btn_toolbar_back.setOnClickListener { finish() }
        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionLabel, AnalyticsTracker.settingsChangeEmailScreen)
            AskQuestionActivity.Launcher.start(this@ChangeEmailActivity) }
        
        // Shows the stored current address, or blank when the user has none.
        tv_email.text = userUtil.getUser().user?.email ?: ""
        btn_save.setOnClickListener { updateEmail() }

        // The save button is enabled only while the typed address is valid
        RxTextView.textChanges(et_email)
                .skipInitialValue()
                .map { it.toString().isValidEmail() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { enabled -> btn_save.isEnabled = enabled }
    }

    private fun updateEmail() {
        // The chain runs each step only after the previous one emits. The account update runs
        // first and the user refetch second, so a failed update skips the refetch and goes
        // straight to the error handler. Both requests use the typed address and the current JWT.
        Observable.just(true)
                .flatMap { quarinorApi.updateUserAccount(userUtil.getJwt(), UpdateUserAccountRequest(et_email.text.toString(), null)).toObservable() }
                .flatMap { quarinorApi.getUser(userUtil.getJwt(), userUtil.getCookieId()).toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { userUtil.setUser(it.data ?: UserResponse.empty) }
                .flatMap {
                    // The dialog offers only its OK button. The subscriber finishes the activity
                    // only after this emits, so the user sees the confirmation before the screen
                    // closes.
                    ConfirmDialog(this).setTitleRes(R.string.success)
                            .setMessageRes(R.string.success_update_profile)
                            .setSaveTextRes(R.string.ok)
                            .setDiscardVisible(false)
                            .showForResult() }
                .doOnSubscribe{ showProgress() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ hideProgress(); finish() },
                        { e -> Timber.e(e); hideProgress(); showError(e) })
    }

    /**
     * Network failures get a fixed connection message, and any other error shows the message taken
     * from the throwable.
     */
    private fun showError(throwable: Throwable) {
        if (throwable.isNetworkError()) {
            showErrorAlert(R.string.error_internet_connection_message)
        } else {
            showErrorAlert(throwable.getUserMessage())
        }
    }
}
