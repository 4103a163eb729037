package my.quarinor.androidapp.ui.activity

import c.b.d.f_2
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel

class ToggleStateConsumer(
    private val viewModel: RecommendedExpertViewModel?
) : f_2<BaseResponse<Any>> {
    override fun a(response: BaseResponse<Any>) {
        // A null isUserFollowed() counts as not followed, so the new state becomes true.
        viewModel?.setUserFollowed(viewModel?.isUserFollowed() != true)
    }

}
