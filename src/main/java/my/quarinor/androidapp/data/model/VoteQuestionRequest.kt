/*
 * Carries a question id, vote type and cookie id for a vote.
 */
package my.quarinor.androidapp.data.model

class VoteQuestionRequest (

    val questionId: Int?,

    val voteType: String?,

    val cookieId: String?

)
