/*
 * Login request body with email, password and cookie id, all nullable.
 */
package my.quarinor.androidapp.data.model

class LoginRequest(
  val email: String?,
  val password: String?,
  val cookieId: String?
)
