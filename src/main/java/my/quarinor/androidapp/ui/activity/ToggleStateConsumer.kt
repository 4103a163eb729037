/*
 * On any response, inverts the recommended expert view model's userFollowing value and ignores the
 * response itself.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Consumer
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel

class ToggleStateConsumer(
    private val viewModel: RecommendedExpertViewModel?
) : Consumer<BaseResponse<Any>> {
    /**
     * The != true test turns a false or null value into true, and a true value into false.
     */
    override fun accept(response: BaseResponse<Any>) {
        // A null view model changes nothing.
        viewModel?.userFollowing = viewModel?.userFollowing != true
    }

}
