/*
 * Carries a registration request: name, email, password, platform id and cookie id.
 */
package my.quarinor.androidapp.data.model

class RegisterRequest(
    val name: String?,
    val emailAddress: String?,
    val password: String?,
    val platformId: Int?,
    val cookieId: String?
)
