/*
 * Lets the user change their password from a form with old, new and confirm fields. Tapping save
 * runs validateInputs, which shows or hides the inline error labels; only when it returns true
 * does requestPasswordChange send the old and new passwords with the stored JWT through
 * quarinorApi. Progress is shown on subscribe and hidden in both outcomes, and the request is
 * bound to the activity lifecycle.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_change_password.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.ChangePasswordRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isAtLeastEightChars
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class ChangePasswordActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context?) {
            // A null context makes start do nothing, so callers holding a nullable context can
            // call it directly.
            if (context != null) {
                val intent = Intent(context, ChangePasswordActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_password)
        setupViews()
    }

    /**
     * Updates both error labels as a side effect, then separately recomputes the overall result
     * from the same field text.
     */
    private fun validateInputs(): Boolean {
        if (!et_old_password.text.toString().isAtLeastEightChars()) {
            tv_old_password_error.setText(R.string.error_password_invalid)
            tv_old_password_error.setGone(false)
        } else {
            tv_old_password_error.setGone(true)
        }

        val newPassword = et_new_password.text.toString()
        val confirmPassword = et_confirm_password.text.toString()
        // Branch order sets priority: a new password that fails the length check shows the invalid
        // message even when the confirmation differs, so "abc" against "xyz" reports invalid, not
        // mismatch.
        when {
            !newPassword.isAtLeastEightChars() -> {
                tv_new_password_error.setText(R.string.error_password_invalid)
                tv_new_password_error.setGone(false)
            }

            newPassword != confirmPassword -> {
                tv_new_password_error.setText(R.string.error_password_not_match)
                tv_new_password_error.setGone(false)
            }

            else -> {
                tv_new_password_error.setGone(true)
            }
        }


        // The confirm length check can only fail when the new and confirm fields also differ,
        // since equal text passes both length checks.
        return et_old_password.text.toString().isAtLeastEightChars()
                && et_new_password.text.toString().isAtLeastEightChars()
                && et_confirm_password.text.toString().isAtLeastEightChars()
                && et_new_password.text.toString() == et_confirm_password.text.toString()
    }

    private fun setupViews() {
        tv_toolbar_title.setText(R.string.profile_password)
        btn_toolbar_back.setOnClickListener {
            finish()
        }

        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(
                AnalyticsTracker.askQuestionLabel,
                AnalyticsTracker.settingsChangePasswordScreen
            )
            AskQuestionActivity.Launcher.start(this)
        }

        btn_save.setOnClickListener {
            if (validateInputs()) {
                requestPasswordChange()
            }
        }
    }


    private fun requestPasswordChange() {
        val changePasswordRequest = ChangePasswordRequest(
            oldPassword = et_old_password.text.toString(),
            newPassword = et_new_password.text.toString()
        )

        // Results are observed on the main thread so the callbacks can touch views and dialogs.
        quarinorApi.changePassword(
            userUtil.getJwt(),
            changePasswordRequest
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                {
                    // Both callbacks hide the progress shown in doOnSubscribe before showing a
                    // message; success uses the same alert helper as errors.
                    hideProgress()
                    showErrorAlert(R.string.success_update_profile)
                }, {
                    Timber.e(it)
                    hideProgress()
                    showErrorAlert(it.getUserMessage())
                }
            )
    }
}
