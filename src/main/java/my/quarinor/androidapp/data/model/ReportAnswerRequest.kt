/*
 * Carries a report on an answer: the answer id, a message and a cookie id.
 */
package my.quarinor.androidapp.data.model

class ReportAnswerRequest(
    val answerId: Int?,
    val message: String?,
    val cookieId: String?
)
