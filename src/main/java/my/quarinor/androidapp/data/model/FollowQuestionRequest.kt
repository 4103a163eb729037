/*
 * Request body naming a question, a follow type and a cookie id.
 */
package my.quarinor.androidapp.data.model

class FollowQuestionRequest(
  val questionId: Int?,
  val followType: String?,
  val cookieId: String?
)
