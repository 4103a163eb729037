/*
 * Models a notification and classifies it by comparing refType or notifyType with private
 * constants, ignoring case, so a null type matches none of them. postId is parsed from the first
 * hyphen-separated part of seoLink.
 */
package my.quarinor.androidapp.data.model

class UserNotification(

    val id: Int?,

    val picture: String?,

    val notifyType: String?,

    val message: String?,

    val newMessage: UserNotificationMessage?,

    val isRead: String?,

    val refId: String?,

    val refType: String?,

    val seoLink: String?,

    val createdAt: String?,

    val createdAtHuman: String?
) {

    /**
     * Both Post and Answer references count as post notifications.
     */
    fun isPostNotification(): Boolean =
        refType.equals(POST_TYPE, ignoreCase = true)
                || refType.equals(ANSWER_TYPE, ignoreCase = true)

    fun isUserNotification(): Boolean =
        refType.equals(USER_TYPE, ignoreCase = true)

    /**
     * Only "yes", in any letter case, marks it read; null or any other value means unread.
     */
    fun isMarkedRead(): Boolean =
        isRead.equals("yes", ignoreCase = true)

    fun isNewAnswer(): Boolean =
        notifyType.equals(TYPE_NEW_ANSWER, ignoreCase = true)

    fun isAnAnswer(): Boolean =
        notifyType.equals(TYPE_AN_ANSWER, ignoreCase = true)

    fun isNewFollower(): Boolean =
        notifyType.equals(TYPE_NEW_FOLLOWER, ignoreCase = true)

    fun isRequestAnswer(): Boolean =
        notifyType.equals(TYPE_REQUEST_ANSWER, ignoreCase = true)

    val postId: Int
        get() {
            return try {
                // Takes the text before the first hyphen, so "42-some-title" gives 42; a null
                // seoLink falls back to "0".
                var id = seoLink?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                Integer.parseInt(if (!id.isNullOrEmpty()) id[0] else "0")
            } catch (e: Exception) {
                0
            }
        }

    companion object {
        private const val ANSWER_TYPE = "Answer"
        private const val POST_TYPE = "Post"
        private const val USER_TYPE = "User"

        private const val TYPE_REQUEST_ANSWER = "request_answer"
        private const val TYPE_NEW_ANSWER = "new_answer"
        private const val TYPE_AN_ANSWER = "an_answer"
        private const val TYPE_NEW_FOLLOWER = "new_follower"
    }
}
