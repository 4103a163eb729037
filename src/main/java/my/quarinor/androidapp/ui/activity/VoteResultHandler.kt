package my.quarinor.androidapp.ui.activity

import c.b.d.f_2
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.AnswerViewModel

class VoteResultHandler(
    private val vote: String,
    private val answerViewModel: AnswerViewModel?
) : f_2<BaseResponse<Any>> {
    override fun a(response: BaseResponse<Any>) {
        // Match ignores case, so "upvote" also counts; any other text takes else.
        if (vote.equals("Upvote", true))
            answerViewModel?.toggleDownvote()
        else
            answerViewModel?.toggleUpvote()
    }

}
