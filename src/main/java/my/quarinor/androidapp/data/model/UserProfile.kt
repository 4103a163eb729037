/*
 * Holds basic profile fields as nullable strings; the shared empty instance has every field set to
 * null.
 */
package my.quarinor.androidapp.data.model

class UserProfile(
    val id: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val picture: String?,
    val loginType: String?
) {
    companion object {
        val empty = UserProfile(null, null, null, null, null, null, null)
    }
}
