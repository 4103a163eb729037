/*
 * Receives the outcome of a social sign-in: failure, success with a profile, or cancellation.
 */
package my.quarinor.androidapp.data.login

import my.quarinor.androidapp.data.model.UserProfile

interface LoginListener {
  fun onLoginFailed()
  fun onLoginSuccess(userProfile: UserProfile)
  fun onLoginCancelled()
}
