/*
 * Models one answer as parsed by Gson, deriving vote and follow flags from its string fields.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

class Answer(
    val answerId: Int?,
    val postedUser: PostedUser?,
    @field:SerializedName("voteType")
    val voteType: String?,

    @field:SerializedName("isUserFollowing")
    val userFollowing: String?,

    val answer: String?,
    val status: String?,
    val upvotes: Int?,
    val downvotes: Int?,
    val isFeatured:String?,
    val createdAt: String?,
    val createdAtHuman: String?,
    val commentsCount: String?
    ) {
    /**
     * True only when voteType matches Upvote ignoring case; a null voteType gives false.
     */
    val isUpvoted: Boolean?
        get() = voteType != null && voteType.equals("Upvote", ignoreCase = true)

    val isDownvoted: Boolean
        get() = voteType != null && voteType.equals("Downvote", ignoreCase = true)

    /**
     * Kotlin's nullable equals makes a null userFollowing yield false rather than throw.
     */
    val isUserFollowing: Boolean?
        get() = userFollowing.equals("yes", ignoreCase = true)
}
