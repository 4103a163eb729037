/*
 * Models one question entry from the hot-question feed, with nullable fields read from JSON
 * through Gson. The predicates turn vote and "yes" strings into booleans, ignoring case. The share
 * helpers build links from seoLink, a CountryShareUtil name for the channel and shareUserLink.
 * toQuestion copies the fields that Question shares into a new Question.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName
import my.quarinor.androidapp.util.CountryShareUtil

class HotQuestion(
  val postId: Int?,
  val title: String?,
  val seoLink: String?,
  val coverPhoto: String?,
  val category: String?,
  val categoryId: Int?,
  val description: String?,
  val tags: List<String>?,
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
  @SerializedName("voteType") val voteType: String?,
  @SerializedName("isUserFollowing") val isUserFollowing: String?,
  @SerializedName("isQuestionFollowing") val isQuestionFollowing: String?,
  @SerializedName("shareUserLink") val shareUserLink: String?,
  val bestAnswer: BestAnswer?,
  val categoryName: String?,
  val categoryLink: String?,
  val categoryPhoto: String?,
  val categoryCoverphoto: String?,
  val following: String?,
  val questions: List<Question>?
) {

  fun isUpvoted(): Boolean? {
    return voteType != null && voteType.equals("Upvote", true)
  }

  fun isDownvoted(): Boolean {
    return voteType != null && voteType.equals("Downvote", true)
  }

  /**
   * Counts as anonymous when no poster was sent or the poster's userId equals "0", ignoring case.
   */
  fun isAnonymous(): Boolean {
    return postedUser == null || postedUser.userId.equals("0", true)
  }

  fun isUserFollowingYes(): Boolean {
    return isUserFollowing != null && isUserFollowing.equals("yes", true)
  }

  fun isQuestionFollowingYes(): Boolean {
    return isQuestionFollowing != null && isQuestionFollowing.equals("yes", true)
  }

  /**
   * Kotlin's String?.equals accepts a null receiver, so a missing isFeatured or following value
   * yields false instead of throwing.
   */
  fun isFeaturedYes(): Boolean = isFeatured.equals("yes", true)

  fun isFollowing(): Boolean = following.equals("yes", true)

  /**
   * Only "whatsapp", "facebook" and "twitter" produce a link; any other type returns an empty
   * string. WhatsApp gets the title plus the URL as its text, Facebook gets the share URL in both
   * url and href, and Twitter gets only the URL.
   */
  fun getAlternateShareUrl(type: String): String {
    val shareUrl = getShareUrl(type)
    val shareContent = getShareContent(type)
    when (type) {
      "whatsapp" -> return String.format("https://api.whatsapp.com/send?text=%s", shareContent)
      "facebook" -> return String.format("https://www.facebook.com/v2.7/dialog/share?url=%s&href=%s&quote&client_id=YOUR_FACEBOOK_APP_ID", shareUrl, shareUrl)
      "twitter" -> return String.format("https://twitter.com/intent/tweet?text=%s", shareUrl)
    }
    return ""
  }

  fun getShareContent(type: String): String = String.format("%s %s", title, getShareUrl(type))

  /**
   * Joins seoLink, "?ref=", the channel's share name and shareUserLink with no separator. A null
   * part appears as the literal text null.
   */
  fun getShareUrl(type: String): String = seoLink + "?ref=" + CountryShareUtil.getShareName(type) + shareUserLink

  fun getShareType(type: String): String = CountryShareUtil.getShareName(type) + shareUserLink

  /**
   * Positional copy into Question. categoryId is turned into a string, so a null id becomes
   * "null". The category name, link and photo fields, following and questions are not carried
   * over.
   */
  fun toQuestion(): Question {
    return Question(
        postId, title, seoLink, coverPhoto, category, categoryId.toString(), description,
        tags, createdAtHuman, createdAt, isFeatured, platform, postedUser, answerCount,
        commentsCount, upvotes, downvotes, totalviews, voteType, isUserFollowing,
        isQuestionFollowing, shareUserLink, bestAnswer
    )
  }
}
