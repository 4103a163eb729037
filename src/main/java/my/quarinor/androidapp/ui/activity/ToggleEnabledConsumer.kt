package my.quarinor.androidapp.ui.activity

import c.b.d.f_2
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.AnswerViewModel

class ToggleEnabledConsumer(
    private val viewModel: AnswerViewModel?
) : f_2<BaseResponse<Any>> {
    override fun a(response: BaseResponse<Any>) {
        // A null isUserFollowing() counts as not following, so the new state becomes true.
        viewModel?.setUserFollowing(viewModel?.isUserFollowing() != true)
    }

}
