/*
 * Holds a reply to a comment parsed from JSON and turns the follow flag into a Boolean.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

class Reply(
        val commentId: Int?,
        val postedUser: PostedUser?,
        val replyComment: String?,
        val createdAt: String?,
        val createdAtHuman: String?,
        @SerializedName("isUserFollowing")
        val userFollowing: String?
) {

    /**
     * The annotation maps the JSON key isUserFollowing onto userFollowing, which leaves this name
     * free for the Boolean. It is true only for a case-insensitive "yes".
     */
    val isUserFollowing: Boolean
        get() = userFollowing != null && userFollowing.equals("yes", ignoreCase = true)
}
