package my.quarinor.androidapp.ui.activity

import c.b.d.f_2
import g.a.a_2
import my.quarinor.androidapp.data.model.BaseResponse

object ResponseLogConsumer : f_2<BaseResponse<Any>> {
    /**
     * Sends the response's toString text to a_2.a, not the object.
     */
    override fun a(response: BaseResponse<Any>) {
        a_2.a(response.toString())
    }

}
