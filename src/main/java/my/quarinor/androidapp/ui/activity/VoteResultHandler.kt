/*
 * After a vote response arrives, toggles either the upvote or the downvote state on the answer
 * view model, chosen by the vote string.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Consumer
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.AnswerViewModel

class VoteResultHandler(
    private val vote: String,
    private val answerViewModel: AnswerViewModel?
) : Consumer<BaseResponse<Any>> {
    override fun accept(response: BaseResponse<Any>) {
        // The match ignores case, so "upvote" or "UPVOTE" toggles the upvote, and any other string
        // toggles the downvote.
        if (vote.equals("Upvote", true))
            answerViewModel?.toggleUpvote()
        else
            answerViewModel?.toggleDownvote()
    }

}
