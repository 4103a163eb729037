/*
 * An RxJava consumer that accepts any response and does nothing with it.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Consumer
import my.quarinor.androidapp.data.model.BaseResponse

object NoOpResponseConsumer : Consumer<BaseResponse<Any>> {
    override fun accept(response: BaseResponse<Any>) {
    }

}
