/*
 * Pairs each incoming response with the topic id list given at construction, so later steps see
 * both together.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Function
import my.quarinor.androidapp.data.model.BaseResponse

internal class TopicPairer(
    private val topics: List<Int>
) : Function<BaseResponse<Any>, Pair<BaseResponse<Any>, List<Int>>> {

    override fun apply(
        response: BaseResponse<Any>
    ): Pair<BaseResponse<Any>, List<Int>> {
        return response to topics
    }
}
