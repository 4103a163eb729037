/*
 * Request body naming a user id, a follow type and a cookie id.
 */
package my.quarinor.androidapp.data.model

class FollowUserRequest(
  val userId: String?,
  val followType: String?,
  val cookieId: String?
)
