/*
 * Carries an answer id, vote type and cookie id for a vote.
 */
package my.quarinor.androidapp.data.model

class VoteAnswerRequest(

    val answerId: Int?,

    val voteType: String?,

    val cookieId: String?
)
