/*
 * Turns the two nullable text flags into booleans through case-insensitive matching.
 */
package my.quarinor.androidapp.data.model

class Subscribe(
    val emailSubscribe: String?,
    val smsSubscribe: String?
) {
    /**
     * A null flag never equals "yes", so it reads as not subscribed, while "YES" or "Yes" reads as
     * subscribed.
     */
    fun isEmailSubscribe(): Boolean = emailSubscribe.equals("yes", ignoreCase = true)

    fun isSmsSubscribe(): Boolean = smsSubscribe.equals("yes", ignoreCase = true)
}
