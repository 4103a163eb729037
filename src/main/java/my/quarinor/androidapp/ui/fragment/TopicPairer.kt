package my.quarinor.androidapp.ui.fragment

import c.b.d.g_2
import my.quarinor.androidapp.data.model.BaseResponse

internal class TopicPairer(
    private val topics: List<Int>
) : g_2<BaseResponse<Any>, Pair<BaseResponse<Any>, List<Int>>> {

    /**
     * Carries the topic id list alongside the response, which is left unchanged.
     */
    override fun a(
        response: BaseResponse<Any>
    ): Pair<BaseResponse<Any>, List<Int>> {
        return response to topics
    }
}
