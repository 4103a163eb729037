/*
 * An RxJava mapping function that returns the first question of a response. Null data yields null,
 * while an empty list makes get(0) throw.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Function
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Question

object FirstQuestionMapper : Function<BaseResponse<List<Question>>, Question?> {
    override fun apply(response: BaseResponse<List<Question>>): Question? =
        response.data?.get(0)
}
