/*
 * Both fields default to null, so a caller can pass only the email or only the phone.
 */
package my.quarinor.androidapp.data.model

class UpdateUserAccountRequest(
    val email: String? = null,
    val phone: String? = null
)
