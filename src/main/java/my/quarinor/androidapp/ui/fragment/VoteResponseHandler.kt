package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.FeedItem

internal class VoteResponseHandler(
    private val voteType: String,
    private val item: FeedItem?
) : f_2<BaseResponse<Any>> {

    override fun a(
        response: BaseResponse<Any>
    ) {
        // Any voteType other than "Upvote", in any case, toggles the downvote; a null item does
        // nothing.
        when (voteType.equals("Upvote", ignoreCase = true)) {
            true -> item?.toggleUpvote()
            else -> item?.toggleDownvote()
        }
    }
}
