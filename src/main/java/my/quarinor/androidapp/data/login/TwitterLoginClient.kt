/*
 * Signs a user in with Twitter and reads the account through verifyCredentials to build a
 * UserProfile. login only stores the activity and listener. launchLogin starts authorization, and
 * the host forwards activity results to the injected TwitterAuthClient. A successful session
 * triggers the asynchronous profile request, whose outcome goes to the listener.
 */
package my.quarinor.androidapp.data.login

import android.app.Activity
import android.content.Intent
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.models.User
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import my.quarinor.androidapp.data.model.UserProfile

class TwitterLoginClient(private val twitterAuthClient: TwitterAuthClient): LoginClient {

	private var activity: Activity? = null
	private var loginListener: LoginListener? = null

	override fun login(activity: Activity, loginListener: LoginListener) {
		this.activity = activity
		this.loginListener = loginListener
	}

	override fun release() { activity = null; loginListener = null }
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		twitterAuthClient.onActivityResult(requestCode, resultCode, data)
	}

	override fun launchLogin() {
		// Throws if login has not run or release has cleared the activity.
		twitterAuthClient.authorize(activity!!, object : Callback<TwitterSession>() {
			override fun success(result: Result<TwitterSession>) { fetchProfile(result.data) }
			override fun failure(exception: TwitterException) { loginListener?.onLoginFailed() }
		})
	}

	private fun fetchProfile(session: TwitterSession) {
		// Uses an API client bound to the new session; enqueue runs the request asynchronously.
		TwitterCore.getInstance().getApiClient(session).accountService
				.verifyCredentials(true, true, true)
				.enqueue(object : Callback<User>() {
					override fun success(result: Result<User>) {
						val twitterProfile = result.data
						val userProfile = UserProfile(
										twitterProfile.id.toString(), twitterProfile.name, "", "",
										twitterProfile.email, twitterProfile.profileImageUrl, "twitter"
						)
						loginListener?.onLoginSuccess(userProfile)
					}
					override fun failure(exception: TwitterException) { loginListener?.onLoginFailed() }
				})
	}
}
