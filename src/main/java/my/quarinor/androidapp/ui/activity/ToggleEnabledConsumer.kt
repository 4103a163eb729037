/*
 * On any response, flips the answer view model's user-following flag and ignores the response
 * content.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Consumer
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.AnswerViewModel

class ToggleEnabledConsumer(
    private val viewModel: AnswerViewModel?
) : Consumer<BaseResponse<Any>> {
    override fun accept(response: BaseResponse<Any>) {
        // Comparing with != true sends a false or null flag to true, and a true flag to false.
        viewModel?.setUserFollowing(viewModel?.isUserFollowing() != true)
    }

}
