package my.quarinor.androidapp.ui.activity

import c.b.d.p
import my.quarinor.androidapp.data.model.Answer
import my.quarinor.androidapp.data.model.BaseResponse

object HasAnswersPredicate : p<BaseResponse<List<Answer>>> {
    /**
     * Null data and an empty list both count as having no answers.
     */
    override fun a(response: BaseResponse<List<Answer>>): Boolean =
        response.data?.isEmpty() == false
}
