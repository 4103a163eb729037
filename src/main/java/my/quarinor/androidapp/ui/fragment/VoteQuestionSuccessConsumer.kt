/*
 * On a successful vote response, toggles the item's upvote when type is Upvote in any letter case,
 * and its downvote for any other type. A null item is left alone.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.FeedItem

class VoteQuestionSuccessConsumer(private val type: String, private val item: FeedItem?) : Consumer<BaseResponse<Any>> {
    override fun accept(response: BaseResponse<Any>) {
        if (type.equals("Upvote", true)) item?.toggleUpvote()
        else item?.toggleDownvote()
    }
}
