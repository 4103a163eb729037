package my.quarinor.androidapp.data.model

/**
 * The Graph "me" fields that the Facebook login asks for.
 */
class FacebookProfile(
    val id: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?)
