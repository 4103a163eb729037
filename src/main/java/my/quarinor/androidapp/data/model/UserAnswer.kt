/*
 * Holds one answer with its post, poster, vote and follow flags stored as strings, vote counts,
 * timestamps and comment count.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

 class UserAnswer(
    val answerId: Int?,

    val postDetails: PostDetails?,

    val postedUser: PostedUser?,

    @SerializedName("voteType")
    val voteType: String?,

    @SerializedName("isUserFollowing")
    val isUserFollowing: String?,

    val answer: String?,
    val upvotes: Int?,
    val downvotes: Int?,
    val isFeatured: String?,
    val createdAt: String?,
    val createdAtHuman: String?,
    val commentsCount: Int?
)
