/*
 * Pairs a lang value with a cookieId; both are nullable.
 */
package my.quarinor.androidapp.data.model

class UserLanguageRequest(
    val lang: String?,
    val cookieId: String?
)
