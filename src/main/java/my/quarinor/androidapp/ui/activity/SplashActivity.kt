/*
 * Shows a full-screen splash while it starts device-token registration and, on first run, stores a
 * default location and language. After three seconds it routes onward. Users who have not finished
 * onboarding go to onboarding. A logged-in user with an expired JWT sees a dialog that clears the
 * session and opens email login. Everyone else goes to the main screen. The countdown is bound to
 * DESTROY, so a splash destroyed early routes nowhere.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.Window
import android.view.WindowManager
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.picker.ConfirmDialog
import my.quarinor.androidapp.util.JwtUtil
import com.google.firebase.iid.FirebaseInstanceId
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * The lazy lookup defers reading `jwtUtil` until the first expiry check, and the companion
         * shares it across every splash instance.
         */
        private val jwtUtilLazy = lazy { QuarinorApplication.instance.jwtUtil }

        private val jwtUtil: JwtUtil
            get() = jwtUtilLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Runs before `super.onCreate` and `setContentView` because Android requires window
            // features before content is added; a failure is only logged and the default window is
            // kept.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } catch (e: Exception) {
            Timber.e(e)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The token request is asynchronous, while the location is stored synchronously before the
        // countdown can route.
        registerDeviceToken()
        setupLocation()

        startCountdown()
    }

    // Derives the default location and language from the SIM country; unsupported ones fall back to "ms".
    private fun setupLocation() {
        // Runs only when no location is stored, so an earlier value is never overwritten.
        if (userUtil.getLocation().isEmpty()) {
            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var location: String = try {
                tm.simCountryIso
            } catch (e: Exception) {
                Timber.e(e)
                "ms"
            }
            // Mapping "cn" to "zh" before the whitelist check keeps China SIMs on "zh" instead of
            // the "ms" fallback.
            if (location.equals("cn", ignoreCase = true)) location = "zh"

            try {
                // For example, "us" or an empty ISO becomes "ms", while "ID" and "MY"-style values
                // pass unchanged only if they equal id, ms or zh ignoring case.
                if (!location.equals("id", ignoreCase = true) &&
                        !location.equals("ms", ignoreCase = true) &&
                        !location.equals("zh", ignoreCase = true))
                    location = "ms"
            } catch (e: Exception) {
                Timber.e(e)
            }
            userUtil.setLocation(location)
            // Language mirrors location except "id", which maps to "in"; for example, "zh" gives
            // "zh".
            userUtil.setLanguage(
                if (location.equals("id", ignoreCase = true)) "in"
                else location)
        }
    }

    // Waits until the third tick, then routes to onboarding, the expired-session dialog or the main screen.
    private fun startCountdown() {
        // Ticks 0, 1 and 2 arrive at about 1, 2 and 3 seconds; `takeUntil` emits 2 and then
        // completes, so routing happens at about three seconds.
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(Predicate<Long> { l -> l == 2L })
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : Observer<Long> {
                // `onComplete` also arrives when `bindUntilEvent` ends the stream on DESTROY; this
                // flag makes that early completion return without routing.
                private var reachedEnd = false

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(l: Long) { if (l == 2L) reachedEnd = true }

                // Errors are swallowed, so no navigation happens and the user stays on the splash.
                override fun onError(e: Throwable) { }

                override fun onComplete() {
                    if (!reachedEnd) return
                    if (userUtil.isOnboardingFinished()) {
                        if (userUtil.isLoggedIn()) {
                            val jwt = userUtil.getJwt()
                            // A missing JWT is checked as an empty string.
                            if (jwtUtil.isExpired(jwt ?: "")) {
                                showSessionExpired()
                                return
                            }
                        }
                        // Reached when onboarding is finished and the user is either logged out or
                        // holds an unexpired token.
                        MainActivity.start(this@SplashActivity)
                    } else {
                        OnboardingActivity.start(this@SplashActivity)
                    }
                }
            })
    }

    private fun showSessionExpired() {
        // The callback is set before the dialog, so it is in place before either outcome opens the
        // login screen.
        loginHandler.callback = {
            MainActivity.start(this)
        }
        ConfirmDialog(this)
            .setTitleRes(R.string.session_expired_title)
            .setMessageRes(R.string.session_expired_message)
            .setSaveTextRes(R.string.ok)
            .setDiscardVisible(false)
            .showForResult()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({
                // Success and error paths both clear the session and open email login, so how the
                // dialog ends does not change the route.
                userUtil.clearSession()
                LoginEmailActivity.start(this)
            }, {
                Timber.e(it)
                userUtil.clearSession()
                LoginEmailActivity.start(this)
            })
    }

    private fun registerDeviceToken() {
        // The try only covers synchronous failures; failures of the asynchronous task are logged
        // in the listener.
        try {
            FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener { task ->
                        if (task.exception != null) {
                            Timber.e(task.exception)
                        } else {

                            Timber.d("DeviceToken: " + task.result?.token)
                            // `task.result?.token` may be null, and that null is passed to
                            // `setDeviceId` as is.
                            userUtil.setDeviceId(task.result?.token)
                        }
                    }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
