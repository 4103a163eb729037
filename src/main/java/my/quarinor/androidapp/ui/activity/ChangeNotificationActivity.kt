/*
 * Shows the current user's notification and subscription switches and saves changes to the server.
 * On create the switches are first filled from the cached user in userUtil, then a fresh user is
 * fetched, rebound and cached. A tap on a synced switch builds a full request from every switch's
 * current selected state, overrides its own field with the inverted value, sends the update and
 * then refetches the user. The selected state of the switch views is the shared state, so each
 * request must be built before its view flips.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_change_notification.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import kotlinx.android.synthetic.main.view_notification_settings.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UpdateUserSettingRequest
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.toYesNo
import timber.log.Timber

class ChangeNotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_notification)

        // Order matters: setupListeners binds the cached settings first, so the switches show
        // something at once and are overwritten when loadUser's response arrives.
        setupListeners()
        loadUser()
    }

    private fun setupListeners() {
        tv_toolbar_title.setText(R.string.profile_notification_settings)
        btn_toolbar_back.setOnClickListener { finish() }
        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionLabel, AnalyticsTracker.settingsNotificationScreen)
            AskQuestionActivity.Launcher.start(this)
        }

        // Binding the cached user here also gives buildUpdateRequest the switch states it reads
        // for every field that is not being changed.
        bindSettings(userUtil.getUser())

        // Each switch sends its new (inverted) state; the view flips only once the server accepts it
        iv_sms_switch.setOnClickListener { button ->
            val request = buildUpdateRequest()
            // Example: with SMS selected, toYesNo(false) is sent for SMS while every other field
            // keeps its current switch value, so the request always carries the whole settings set
            // with one change.
            request?.smsSubscribe = toYesNo(!iv_sms_switch.isSelected)
            updateSetting(button, request)
        }
        iv_email_switch.setOnClickListener { button ->
            val request = buildUpdateRequest()
            request?.emailSubscribe = toYesNo(!iv_email_switch.isSelected)
            updateSetting(button, request)
        }
        iv_new_answer_switch.setOnClickListener { button ->
            val request = buildUpdateRequest()
            request?.newAnswer = toYesNo(!iv_new_answer_switch.isSelected)
            updateSetting(button, request)
        }
        iv_upvotes_switch.setOnClickListener { button ->
            val request = buildUpdateRequest()
            request?.upvotes = toYesNo(!iv_upvotes_switch.isSelected)
            updateSetting(button, request)
        }

        iv_new_follower_switch.setOnClickListener { button ->
            val request = buildUpdateRequest()
            request?.newFollowers = toYesNo(!iv_new_follower_switch.isSelected)
            updateSetting(button, request)
        }
        // Only toggled locally, not sent to the server
        iv_comments_switch.setOnClickListener {
            iv_comments_switch.isSelected = !iv_comments_switch.isSelected
        }
        iv_topics_switch.setOnClickListener { button ->
            val request = buildUpdateRequest()
            request?.newTopics = toYesNo(!iv_topics_switch.isSelected)
            updateSetting(button, request)
        }
        // Only toggled locally, not sent to the server
        iv_request_answer_switch.setOnClickListener {
            iv_request_answer_switch.isSelected = !iv_request_answer_switch.isSelected
        }
    }
    private fun loadUser() {
        // The bindUntilEvent(DESTROY) step disposes the subscription when the activity is
        // destroyed, so no callback touches views afterwards; on error the failure is only logged
        // and the cached values stay shown.
        quarinorApi.getUser(userUtil.getJwt(), userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ response ->
                    bindSettings(response.data ?: UserResponse.empty)
                    // When data is null, UserResponse.empty is both bound and cached.
                    userUtil.setUser(response.data ?: UserResponse.empty)
                }, { Timber.e(it) })
    }

    /**
     * Every nested lookup is optional, so a missing settings, subscribe or notification object
     * leaves the matching switches unselected.
     */
    private fun bindSettings(response: UserResponse) {
        iv_email_switch.isSelected = response.settings?.subscribe?.isEmailSubscribe() ?: false
        iv_sms_switch.isSelected = response.settings?.subscribe?.isSmsSubscribe() ?: false
        iv_new_answer_switch.isSelected = response.settings?.notification?.isNewAnswerActive() ?: false
        iv_upvotes_switch.isSelected = response.settings?.notification?.isUpvotesActive() ?: false
        iv_new_follower_switch.isSelected = response.settings?.notification?.isNewFollowersActive() ?: false
        iv_topics_switch.isSelected = response.settings?.notification?.isNewTopicsActive() ?: false
    }
    // Saves the settings, then reloads the user so the cached copy stays current
    private fun updateSetting(view: View, request: UpdateUserSettingRequest?) {
        // With flatMap, getUser runs only after the update succeeds, and a failure in either call
        // reaches the single error handler.
        quarinorApi.updateUserSetting(userUtil.getJwt(), request!!)
                .flatMap { quarinorApi.getUser(userUtil.getJwt(), userUtil.getCookieId()) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ response ->
                    hideProgress()
                    // The view is flipped locally rather than rebound from the response, so its
                    // new state is the inverse of the one read when the request was built.
                    view.isSelected = !view.isSelected
                    userUtil.setUser(response.data ?: UserResponse.empty)
                }, { throwable ->
                    Timber.e(throwable)
                    hideProgress()
                    // On failure the view is not flipped and keeps the state it had before the
                    // tap.
                    showErrorAlert(throwable.getUserMessage())
                })
    }

    private fun buildUpdateRequest(): UpdateUserSettingRequest? {
        // The cached user supplies the two fields that have no switch here; questionsAsked and
        // followingQuestion fall back to "no" when absent.
        val settings = userUtil.getUser().settings
        // Arguments are positional and must follow the constructor's order; the third is always
        // the literal "daily".
        return UpdateUserSettingRequest(
                toYesNo(iv_email_switch.isSelected),
                toYesNo(iv_sms_switch.isSelected),
                "daily",
                toYesNo(iv_new_answer_switch.isSelected),
                toYesNo(iv_upvotes_switch.isSelected),
                toYesNo(iv_new_follower_switch.isSelected),
                toYesNo(iv_topics_switch.isSelected),
                settings?.notification?.questionsAsked ?: "no",
                settings?.notification?.followingQuestion ?: "no"
        )
    }

    companion object {
        /**
         * A null context makes this call do nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ChangeNotificationActivity::class.java))
        }
    }
}
