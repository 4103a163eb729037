/*
 * After a successful share request, logs the response at debug level and records a share event for
 * the question. It uses postId 0 and an empty title when the question is null.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import timber.log.Timber

class ShareQuestionSuccessConsumer(private val question: Question?) : Consumer<BaseResponse<Any>> {
    override fun accept(response: BaseResponse<Any>) {
        Timber.d(response.toString())
        AnalyticsTracker.logShare(
            question?.postId ?: 0,
            question?.title ?: "",
            AnalyticsTracker.questionSource,
            AnalyticsTracker.homeSource
        )
    }
}
