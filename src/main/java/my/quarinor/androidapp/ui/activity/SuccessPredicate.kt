/*
 * Keeps a verification response only when success is true; a null success counts as failure and
 * empties the chain.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Predicate
import my.quarinor.androidapp.data.model.BaseResponse

internal object SuccessPredicate : Predicate<BaseResponse<Any>> {
    override fun test(response: BaseResponse<Any>): Boolean {
        return response.success ?: false
    }
}
