/*
 * Common contract for social sign-in clients: call login first, then launchLogin, forward activity
 * results, and finally release.
 */
package my.quarinor.androidapp.data.login

import android.app.Activity
import android.content.Intent

interface LoginClient {
	fun release()
	fun login(activity: Activity, loginListener: LoginListener)
	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	fun launchLogin()
}
