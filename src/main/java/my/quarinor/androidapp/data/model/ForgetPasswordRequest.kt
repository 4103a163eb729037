/*
 * Carries the email address and cookie id for a forgotten-password request.
 */
package my.quarinor.androidapp.data.model

class ForgetPasswordRequest(
  val emailAddress: String?,
  val cookieId: String?
)
