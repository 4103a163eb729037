/*
 * Data class in which token defaults to null and platform defaults to "android" when not given.
 */
package my.quarinor.androidapp.data.model

data class SubscribeNotificationRequest(
    val token: String? = null,
    val subscriptionId: String?,
    val platform: String = "android",
    val cookieId: String?
)
