/*
 * Wraps one feed section: a type keyword, the HotQuestion list for that section and an isShow
 * flag. Each is* check compares type with one of the private keywords, ignoring case. A null type
 * matches none of them and gives false, never null, even though the return type is Boolean?.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

class HotQuestionResponse(
  val type: String?,
  val data: List<HotQuestion>?,
  @SerializedName("isShow") val isShow: Boolean?
) {

  companion object {
    private const val HOT_TOPIC = "hottopic"
    private const val CATEGORY = "category"
    private const val NEW_QUESTIONS = "newquestions"
    private const val SUGGESTION = "suggestion"
    private const val TOPIC = "topics"
    private const val EXPERT = "expert"
    private const val INVITE = "invite"
  }

  fun isHotTopic(): Boolean? = type.equals(HOT_TOPIC, true)

  fun isCategory(): Boolean? = type.equals(CATEGORY, true)

  fun isNewQuestion(): Boolean? = type.equals(NEW_QUESTIONS, true)

  fun isSuggestion(): Boolean? = type.equals(SUGGESTION, true)

  fun isTopic(): Boolean? = type.equals(TOPIC, true)

  fun isExpert(): Boolean? = type.equals(EXPERT, true)

  fun isInvite(): Boolean? = type.equals(INVITE, true)
}
