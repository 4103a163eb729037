package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel

internal class FavoriteResponseHandler(
    private val expert: RecommendedExpertViewModel?
) : Consumer<BaseResponse<Any>> {

    override fun accept(it: BaseResponse<Any>) {
        // Flips userFollowing, and a null value becomes true; a null expert skips the assignment.
        expert?.userFollowing = expert?.userFollowing?.not() ?: true
    }
}
