/*
 * Nullable user details from a JWT payload, with the verification flags kept as strings.
 */
package my.quarinor.androidapp.data.model

class JwtUser(
  val name: String?,
  val userId: Int?,
  val phoneVerified: String?,
  val emailVerified: String?,
  val picture: String?
)
