/*
 * Fields sent to link a social media account, each nullable.
 */
package my.quarinor.androidapp.data.model

class AddSocialAccountRequest(
    val id: String?,
    val email: String?,
    val name: String?,
    val profilePicture: String?,
    val socialMediaType: String?,
    val cookieId: String?
)
