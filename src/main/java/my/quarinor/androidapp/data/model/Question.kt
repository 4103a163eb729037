/*
 * Holds one question parsed by Gson from JSON, with every field nullable, and derives flags and
 * share links from the raw values. Server flags such as "yes" and the vote names become Booleans
 * through case-insensitive comparison. The share methods build on one another: getShareUrl feeds
 * getShareContent, and both feed getAlternateShareUrl.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName
import my.quarinor.androidapp.util.CountryShareUtil

class Question(
    val postId: Int?,
    val title: String?,
    val seoLink: String?,
    val coverPhoto: String?,
    val category: String?,
    val categoryId: String?,
    val description: String?,
    val tags: List<String?>?,
    val createdAtHuman: String?,
    val createdAt: String?,
    val isFeatured: String?,
    val platform: String?,
    val postedUser: PostedUser?,
    val answerCount: Int?,
    val commentsCount: Int?,
    val upvotes: Int?,
    val downvotes: Int?,
    val totalviews: Int?,
    @SerializedName("voteType")
    val voteType: String?,
    @SerializedName("isUserFollowing")
    val isUserFollowing: String?,
    @SerializedName("isQuestionFollowing")
    val isQuestionFollowing: String?,
    @SerializedName("shareUserLink")
    val shareUserLink: String?,
    val bestAnswer: BestAnswer?
) {
    /**
     * The vote state comes only from voteType, compared without regard to case, so "UPVOTE" counts
     * as an upvote and a null voteType gives false.
     */
    val isUpvoted: Boolean?
        get() = voteType != null && voteType.equals("Upvote", ignoreCase = true)

    val isDownvoted: Boolean
        get() = voteType != null && voteType.equals("Downvote", ignoreCase = true)

    /**
     * A question counts as anonymous when there is no poster, no poster id, or the id is the
     * string "0".
     */
    val isAnonymous: Boolean
        get() = postedUser == null || postedUser.userId == null || postedUser.userId.equals("0", ignoreCase = true)

    val isUserFollowingYes: Boolean
        get() = isUserFollowing != null && isUserFollowing.equals("yes", ignoreCase = true)

    val isQuestionFollowingYes: Boolean
        get() = isQuestionFollowing != null && isQuestionFollowing.equals("yes", ignoreCase = true)

    /**
     * Kotlin's equals on a nullable String returns false when isFeatured is null, so this line
     * needs no separate null check.
     */
    val isFeaturedYes: Boolean
        get() = isFeatured.equals("yes", ignoreCase = true)

    /**
     * Builds a link for the given network. Facebook and twitter embed the bare share URL, whatsapp
     * embeds the title followed by the URL, and any other type gives an empty string.
     */
    fun getAlternateShareUrl(type: String): String {
        val url: String = getShareUrl(type)
        val content: String = getShareContent(type)
        return when (type) {
            "facebook" -> String.format(
                "https://www.facebook.com/v2.7/dialog/share?url=%s&href=%s&quote&client_id=YOUR_FACEBOOK_APP_ID",
                url,
                url
            )
            "twitter" -> String.format("https://twitter.com/intent/tweet?text=%s", url)
            "whatsapp" -> String.format("https://api.whatsapp.com/send?text=%s", content)
            else -> ""
        }
    }

    /**
     * The title and the share URL are separated by one space, so a title "How?" gives "How? "
     * followed by the URL.
     */
    fun getShareContent(type: String): String {
        return String.format("%s %s", title, getShareUrl(type))
    }

    /**
     * Joins seoLink, the "?ref=" key, the name CountryShareUtil returns for type, and
     * shareUserLink, with no separator between the last two.
     */
    fun getShareUrl(type: String): String {
        return seoLink + "?ref=" + CountryShareUtil.getShareName(type) + shareUserLink
    }

    /**
     * Gives the same ref value that getShareUrl uses, but without seoLink or the "?ref=" prefix.
     */
    fun getShareType(type: String): String {
        return CountryShareUtil.getShareName(type) + shareUserLink
    }
}
