/*
 * Holds the username and detail text of a notification message.
 */
package my.quarinor.androidapp.data.model

class UserNotificationMessage(

    val username: String?,

    val detail: String?
)
