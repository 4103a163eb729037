/*
 * Signs a user in through Facebook and turns the Graph "me" response into a UserProfile for a
 * LoginListener. login must run first: it stores the activity and listener and registers a new
 * callback on the shared LoginManager. launchLogin then starts the permission request, and the
 * host must pass activity results to onActivityResult so the callback manager can report success,
 * cancel or error. On success, fetchProfile asks the Graph API for the listed fields
 * asynchronously and reports the outcome to the listener.
 */
package my.quarinor.androidapp.data.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import my.quarinor.androidapp.data.model.FacebookProfile
import my.quarinor.androidapp.data.model.UserProfile
import my.quarinor.androidapp.util.AppSettings

class FacebookLoginClient(private val gson: Gson, private val userUtil: AppSettings): LoginClient {

	private var activity: Activity? = null
	private var loginListener: LoginListener? = null
	private var callbackManager: CallbackManager? = null

	override fun login(activity: Activity, loginListener: LoginListener) {
		this.activity = activity
		this.loginListener = loginListener
		// A new CallbackManager is made on every login. Until then, onActivityResult does nothing
		// because of its safe call.
		callbackManager = CallbackManager.Factory.create()
		LoginManager.getInstance().registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {

			override fun onSuccess(loginResult: LoginResult) { fetchProfile(loginResult) }

			// Cancel and error call the listener captured as the login parameter, not the field,
			// so release does not silence them.
			override fun onCancel() { loginListener.onLoginCancelled() }

			override fun onError(exception: FacebookException) { loginListener.onLoginFailed() }
		})
	}
	override fun release() { activity = null; loginListener = null }
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		callbackManager?.onActivityResult(requestCode, resultCode, data)
	}
	/**
	 * Throws if login has not run or release has cleared the activity.
	 */
	override fun launchLogin() { LoginManager.getInstance().logInWithReadPermissions(activity!!, permissions) }

	private fun fetchProfile(loginResult: LoginResult) {
		// The lambda runs when the Graph request completes; a null JSON body counts as a failed
		// login.
		val request = GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, _ ->
			if (jsonObject == null) { loginListener?.onLoginFailed(); return@newMeRequest }
			val facebookProfile = gson.fromJson(jsonObject.toString(), FacebookProfile::class.java)
			// A profile without an id is a failure, because the photo URL and the UserProfile are
			// keyed by it.
			if (facebookProfile.id == null) { loginListener?.onLoginFailed(); return@newMeRequest }
			val profilePhotoUrl = "https://graph.facebook.com/${facebookProfile.id}/picture?type=large"
			// A missing email becomes an empty string rather than null.
			val profileEmail = facebookProfile.email ?: ""
			val userProfile = UserProfile(
							facebookProfile.id, facebookProfile.name, facebookProfile.firstName, facebookProfile.lastName,
							profileEmail,	profilePhotoUrl, "facebook"
			)
			loginListener?.onLoginSuccess(userProfile)
		}
		val params = Bundle()
		// The Graph API returns only these fields, and their names match the JSON that
		// FacebookProfile is parsed from.
		params.putString("fields", "id, name, first_name, last_name, email")
		request.parameters = params
		request.executeAsync()
	}

	companion object {
		 private val permissions: List<String> = listOf("public_profile", "email", "user_friends")
	}
}
