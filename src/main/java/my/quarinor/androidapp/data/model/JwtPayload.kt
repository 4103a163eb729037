/*
 * Holds the standard JWT claims as nullable fields plus an embedded JwtUser.
 */
package my.quarinor.androidapp.data.model

class JwtPayload(
  val iss: String?,
  val sub: Int?,
  val exp: Long?,
  val nbf: Long?,
  val iat: Long?,
  val jti: String?,
  val user: JwtUser?
)
