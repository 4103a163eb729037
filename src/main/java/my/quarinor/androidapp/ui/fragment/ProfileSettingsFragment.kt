/*
 * Shows account settings buttons that each start a settings screen, plus a logout flow. Clicks are
 * wired in onViewCreated, once the synthetic view references can find their views. Logout chains
 * three steps: a confirmation dialog, a server call that stops notifications for this device, and
 * local session cleanup. Along the way it switches between the main thread for UI work and an IO
 * thread for the request.
 */
package my.quarinor.androidapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_profile_settings.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.SubscribeNotificationRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.activity.ChangeEmailActivity
import my.quarinor.androidapp.ui.activity.ChangeLanguageActivity
import my.quarinor.androidapp.ui.activity.ChangeNotificationActivity
import my.quarinor.androidapp.ui.activity.ChangePasswordActivity
import my.quarinor.androidapp.ui.activity.ChangePhoneActivity
import my.quarinor.androidapp.ui.activity.MainActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.picker.ConfirmDialog
import my.quarinor.androidapp.util.extensions.cancelNotifications
import timber.log.Timber

class ProfileSettingsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
    }

    private fun bindClicks() {
        btn_email_settings
                .setOnClickListener { ChangeEmailActivity.start(context) }
        btn_password_settings
                .setOnClickListener { ChangePasswordActivity.start(context) }
        btn_phone_settings
                .setOnClickListener { ChangePhoneActivity.start(context) }
        btn_language_settings
                .setOnClickListener { ChangeLanguageActivity.start(context) }
        btn_notification_settings
                .setOnClickListener { ChangeNotificationActivity.start(context) }
        btn_logout
                .setOnClickListener { logout() }
    }

    private fun logout() {
        // context!! needs the fragment to be attached when the button is pressed. Only a true
        // dialog result goes on, and a false result ends the chain with no request. showProgress
        // runs on the main thread, the request is made on an IO thread, and the results come back
        // on the main thread for UI work. The subscription ends when the fragment is destroyed, so
        // neither callback runs after that.
        ConfirmDialog(context!!).setTitleRes(R.string.logout)
                .setMessageRes(R.string.logout_confirmation_message)
                .showForResult()
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { showProgress() }
                .observeOn(Schedulers.io())
                .flatMap {
                    // The request carries the JWT, device id and cookie id, read from userUtil
                    // when the confirmed result reaches this step.
                    quarinorApi.unsubscribeNotification(
                            SubscribeNotificationRequest(userUtil.getJwt(), userUtil.getDeviceId(),
                                    cookieId = userUtil.getCookieId())
                    ).toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    hideProgress()
                    AnalyticsTracker.logCustomEvent(AnalyticsTracker.logOut)
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(userUtil.getUser().user?.id.toString())
                    context?.cancelNotifications()
                    // Runs after the user id above has been read from userUtil.
                    userUtil.clearSession()
                    MainActivity.start(context)
                }, {
                    // A failed request still logs the user out locally with the same steps as
                    // success, just without the analytics event, so a network error does not keep
                    // the user signed in on this device.
                    Timber.e(it)
                    hideProgress()
                    // As on success, the user id is read here, before clearSession below.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(userUtil.getUser().user?.id.toString())
                    context?.cancelNotifications()
                    userUtil.clearSession()
                    MainActivity.start(context)
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): ProfileSettingsFragment {
            return ProfileSettingsFragment()
        }
    }
}
