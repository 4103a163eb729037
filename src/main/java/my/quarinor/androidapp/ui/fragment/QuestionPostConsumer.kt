/*
 * On each response, writes its string form to the debug log and records a share event for the
 * question, with question and home sources; a null question logs post id 0 and an empty title.
 */
package my.quarinor.androidapp.ui.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.remote.AnalyticsTracker

internal class QuestionPostConsumer(private val question: Question?) :
    Consumer<BaseResponse<Any>> {

    override fun accept(response: BaseResponse<Any>) {
        val t = response.toString()
        Timber.d(t)
        AnalyticsTracker.logShare(
            question?.postId ?: 0,
            question?.title ?: "",
            AnalyticsTracker.questionSource,
            AnalyticsTracker.homeSource
        )
    }

}
