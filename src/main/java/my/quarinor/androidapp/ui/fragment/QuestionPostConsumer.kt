package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.remote.FirebaseTracker

internal class QuestionPostConsumer(private val question: Question?) :
    Consumer<BaseResponse<Any>> {

    /**
     * Logs the response text, then records a share; a null question is reported with postId 0 and
     * an empty title.
     */
    override fun accept(response: BaseResponse<Any>) {
        val t = response.toString()
        Timber.d(t)
        FirebaseTracker.logShare2(
            question?.postId ?: 0,
            question?.title ?: "",
            FirebaseTracker.questionSource,
            FirebaseTracker.homeSource
        )
    }

}
