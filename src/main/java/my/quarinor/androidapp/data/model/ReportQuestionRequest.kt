/*
 * Carries a report on a question: the question id, a message and a cookie id.
 */
package my.quarinor.androidapp.data.model

class ReportQuestionRequest(
    val questionId: Int?,
    val message: String?,
    val cookieId: String?
)
