/*
 * An RxJava predicate that passes a response only when its data list is present and not empty.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Predicate
import my.quarinor.androidapp.data.model.Answer
import my.quarinor.androidapp.data.model.BaseResponse

object HasAnswersPredicate : Predicate<BaseResponse<List<Answer>>> {
    /**
     * Null data makes the comparison null == false, which is false, so such a response fails the
     * test.
     */
    override fun test(response: BaseResponse<List<Answer>>): Boolean =
        response.data?.isEmpty() == false
}
