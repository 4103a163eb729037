/*
 * When a vote response arrives, toggles the item's upvote if voteType is "Upvote" in any case, and
 * its downvote for any other type; a null item skips both.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.FeedItem

internal class VoteResponseHandler(
    private val voteType: String,
    private val item: FeedItem?
) : Consumer<BaseResponse<Any>> {

    override fun accept(
        response: BaseResponse<Any>
    ) {
        when (voteType.equals("Upvote", ignoreCase = true)) {
            true -> item?.toggleUpvote()
            else -> item?.toggleDownvote()
        }
    }
}
