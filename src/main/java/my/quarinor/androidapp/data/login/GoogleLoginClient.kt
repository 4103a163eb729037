/*
 * Signs a user in with Google through a GoogleApiClient and maps the returned account to a
 * UserProfile. login stores the activity and listener and builds a client that asks for email and
 * id. launchLogin starts the sign-in activity with request code 0, and the host must pass the
 * result to onActivityResult, which parses it and reports success or failure to the listener. A
 * failed connection to the API client also reports failure.
 */
package my.quarinor.androidapp.data.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.gson.Gson
import my.quarinor.androidapp.data.model.UserProfile

class GoogleLoginClient(private val gson: Gson): GoogleApiClient.OnConnectionFailedListener, LoginClient {
	private var activity: Activity? = null
	private var loginListener: LoginListener? = null
	private var apiClient: GoogleApiClient? = null

	override fun login(activity: Activity, loginListener: LoginListener) {
		this.activity = activity
		this.loginListener = loginListener
		val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestId().build()
		apiClient = GoogleApiClient.Builder(activity)
				.addOnConnectionFailedListener(this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
				.build()
	}
	override fun release() { activity = null; loginListener = null }
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// This must equal the 0 passed to startActivityForResult in launchLogin; results with any
		// other code are ignored.
		val signInRequestCode = 0
		if (requestCode == signInRequestCode) {
			val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
			handleSignInResult(result)
		}
	}

	private fun handleSignInResult(result: GoogleSignInResult) {
		if (result.isSuccess) {
			val account: GoogleSignInAccount? = result.signInAccount
			val fullName = account?.displayName ?: ""
			// First and last word of the display name serve as first and last name
			val nameParts = fullName.split(" ").dropLastWhile { it.isEmpty() }
			val firstName = if (nameParts.isNotEmpty()) nameParts[0] else ""
			val lastName = if (nameParts.size > 1) nameParts[nameParts.size - 1] else ""
			// A missing photo becomes an empty string, but a missing id or email stays null.
			val photoUrl = account?.photoUrl?.toString() ?: ""
			val userProfile = UserProfile(
							account?.id, fullName, firstName, lastName,
							account?.email, photoUrl, "google"
			)
			loginListener?.onLoginSuccess(userProfile)
		} else { loginListener?.onLoginFailed() }
	}
    override fun launchLogin() {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient)
        // If login has not run or release has cleared the activity, the safe call skips the launch
        // silently.
        activity?.startActivityForResult(signInIntent, 0)
    }
    override fun onConnectionFailed(connectionResult: ConnectionResult) { loginListener?.onLoginFailed() }
}
