package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel

internal class FavoriteResponseHandler(
    private val expert: RecommendedExpertViewModel?
) : f_2<BaseResponse<Any>> {

    override fun a(it: BaseResponse<Any>) {
        // Flips userFollowed, and a null value becomes true; a null expert skips the assignment.
        expert?.userFollowed = expert?.userFollowed?.not() ?: true
    }
}
