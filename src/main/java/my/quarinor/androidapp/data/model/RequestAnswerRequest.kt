/*
 * Holds four nullable string values as one data class, with value equality and copy.
 */
package my.quarinor.androidapp.data.model

data class RequestAnswerRequest(
    val token: String?,
    val postId: String?,
    val toId: String?,
    val cookieId: String?
)
