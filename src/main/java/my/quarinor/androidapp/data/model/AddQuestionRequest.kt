/*
 * Fields sent to add a question, each nullable; isAnonymous is held as a string.
 */
package my.quarinor.androidapp.data.model

class AddQuestionRequest(
    val title: String?,
    val questionPhoto: String?,
    val content: String?,
    val hashtag: String?,
    val categoryId: Int?,
    val isAnonymous: String?,
    val platformId: Int?,
    val cookieId: String?
)
