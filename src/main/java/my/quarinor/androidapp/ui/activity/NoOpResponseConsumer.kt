package my.quarinor.androidapp.ui.activity

import c.b.d.f_2
import my.quarinor.androidapp.data.model.BaseResponse

object NoOpResponseConsumer : f_2<BaseResponse<Any>> {
    /**
     * Ignores the response, so success has no effect on any state.
     */
    override fun a(response: BaseResponse<Any>) {
    }

}
