/*
 * Holds optional profile fields for an update request; every field defaults to null, so a caller
 * can pass only the ones it sets.
 */
package my.quarinor.androidapp.data.model

data class UpdateUserProfileRequest(
    val profilepicture: String? = null,
    val name: String? = null,
    val country: String? = null,
    val state: String? = null,
    val city: String? = null,
    val gender: String? = null,
    val jobPosition: String? = null,
    val companyName: String? = null,
    val educationLevel: String? = null,
    val schoolName: String? = null,
    val summary: String? = null
)
