/*
 * Models one comment; Gson fills userFollowing from the JSON key isUserFollowing, which carries a
 * text flag rather than a boolean.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

class Comment(
    val commentId: Int?,
    val postedUser: PostedUser?,
    @SerializedName("isUserFollowing")
    val userFollowing: String?,
    val comments: String?,
    val createdAt: String?,
    val createdAtHuman: String?,
    val replyCount: Int?
){
    /**
     * True only for "yes" in any letter case; null or any other text gives false.
     */
    fun isUserFollowing(): Boolean {
        return userFollowing.equals("yes", ignoreCase = true)
    }
}
