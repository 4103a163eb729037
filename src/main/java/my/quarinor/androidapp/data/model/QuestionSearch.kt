/*
 * Holds one question search result parsed by Gson. Unlike Question, it carries followCount and an
 * answer string and has no derived flags. The annotated keys match the property names.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

class QuestionSearch(
    val postId: Int?,
    val title: String?,
    val seoLink: String?,
    val commentsCount: Int?,
    val followCount: Int?,
    val upvotes: Int?,
    val downvotes: Int?,
    val totalviews: Int?,
    @SerializedName("voteType")
    val voteType: String?,
    @SerializedName("isUserFollowing")
    val isUserFollowing: String?,
    @SerializedName("isQuestionFollowing")
    val isQuestionFollowing: String?,
    val postedUser: PostedUser?,
    val answer: String?,
    val createdAtHuman: String?
)
