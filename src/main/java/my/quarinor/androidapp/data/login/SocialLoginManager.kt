/*
 * Picks the Facebook, Twitter or Google client by login type and exposes a sign-in as an RxJava
 * Observable. login records the activity and type. On subscribe, the Observable registers a
 * listener with the chosen client and launches its login. It then either emits the profile, saves
 * it through AppSettings and completes, or errors with a localized message. Activity results and
 * release go to the client that resolveClient picks on each call from loginType.
 */
package my.quarinor.androidapp.data.login

import android.app.Activity
import android.content.Intent
import io.reactivex.Observable
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UserProfile
import my.quarinor.androidapp.util.AppSettings

class SocialLoginManager(private val facebookClient: FacebookLoginClient,
																	private val twitterClient: TwitterLoginClient,
																	private val googleClient: GoogleLoginClient,
																	private val userUtil: AppSettings) {
	private var activity: Activity? = null
	private var loginType: String? = null

	/**
	 * Does nothing until login has set an activity.
	 */
	fun release() { if (activity != null) resolveClient().release() }
	fun login(activity: Activity, socialType: String): Observable<UserProfile> {
		this.activity = activity
		loginType = socialType
		// Nothing runs until subscription, and each new subscriber registers a listener and
		// launches the login again.
		val result = Observable.create<UserProfile> { e ->
			resolveClient().login(activity, object : LoginListener {
				override fun onLoginSuccess(userProfile: UserProfile) { e.onNext(userProfile); userUtil.setUserProfile(userProfile); e.onComplete() }
				// The format string gets the localized provider name from resolveSocialName.
				override fun onLoginFailed() { e.onError(Exception(String.format(activity.getString(R.string.error_login_social_format), resolveSocialName()))) }
				override fun onLoginCancelled() { e.onError(Exception(activity.getString(R.string.error_login_social_cancelled))) }
			})
			resolveClient().launchLogin()
		}
		return result
	}

	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		resolveClient().onActivityResult(requestCode, resultCode, data)
	}

	// Anything other than Facebook or Twitter is treated as Google
	private fun resolveClient(): LoginClient {
		ensureLoginType()
		return if (loginType.equals("facebook", ignoreCase = true)) {
			facebookClient
		} else if (loginType.equals("twitter", ignoreCase = true)) {
			twitterClient
		} else {
			googleClient
		}
	}

	/**
	 * With no type set yet, for example after a restart, the type is read once from the saved
	 * profile and then kept.
	 */
	private fun ensureLoginType() { if (loginType == null) loginType = userUtil.getUserProfile().loginType }
	private fun resolveSocialName(): String? = activity?.getString(
			if (loginType.equals("facebook", ignoreCase = true)) {
				R.string.social_facebook
			} else if (loginType.equals("twitter", ignoreCase = true)) {
				R.string.social_twitter
			} else {
				R.string.social_google
			}
	)
}
