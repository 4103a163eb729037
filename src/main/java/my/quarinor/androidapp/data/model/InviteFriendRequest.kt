/*
 * Request fields for inviting someone by email, with a token and a cookie id.
 */
package my.quarinor.androidapp.data.model

data class InviteFriendRequest(
  val token: String?,
  val cookieId: String?,
  val email: String?
)
