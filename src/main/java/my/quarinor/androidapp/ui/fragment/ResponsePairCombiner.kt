/*
 * Zips a hot-questions response with a topics response into one Pair, hot questions first, so a
 * combined stream can emit both results together; neither response is changed or checked here.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.BiFunction
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.HotQuestionResponse
import my.quarinor.androidapp.data.model.Topic

internal object ResponsePairCombiner :
    BiFunction<BaseResponse<List<HotQuestionResponse>>, BaseResponse<List<Topic>>, Pair<BaseResponse<List<HotQuestionResponse>>, BaseResponse<List<Topic>>>> {

    override fun apply(
        hotQuestions: BaseResponse<List<HotQuestionResponse>>,
        topics: BaseResponse<List<Topic>>
    ): Pair<BaseResponse<List<HotQuestionResponse>>, BaseResponse<List<Topic>>> {
        return hotQuestions to topics
    }
}
