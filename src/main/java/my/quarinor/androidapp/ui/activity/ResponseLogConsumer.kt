package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Consumer
import timber.log.Timber
import my.quarinor.androidapp.data.model.BaseResponse

object ResponseLogConsumer : Consumer<BaseResponse<Any>> {
    /**
     * Sends the response's toString text to Timber.d, not the object.
     */
    override fun accept(response: BaseResponse<Any>) {
        Timber.d(response.toString())
    }

}
