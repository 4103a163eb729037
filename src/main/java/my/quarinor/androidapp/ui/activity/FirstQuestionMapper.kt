package my.quarinor.androidapp.ui.activity

import c.b.d.g_2
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Question

object FirstQuestionMapper : g_2<BaseResponse<List<Question>>, Question?> {
    /**
     * Null data gives null, but an empty list throws IndexOutOfBoundsException.
     */
    override fun a(response: BaseResponse<List<Question>>): Question? =
        response.data?.get(0)
}
