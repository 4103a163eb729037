/*
 * Carries one nullable numeric id as the request body.
 */
package my.quarinor.androidapp.data.model

class UpdateNotificationRequest(
    val id: Int?
)
