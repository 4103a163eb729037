package my.quarinor.androidapp.ui.fragment

import c.b.d.f_2
import g.a.a_2
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.remote.FirebaseTracker

internal class QuestionPostConsumer(private val question: Question?) :
    f_2<BaseResponse<Any>> {

    /**
     * Logs the response text, then records a share; a null question is reported with postId 0 and
     * an empty title.
     */
    override fun a(response: BaseResponse<Any>) {
        val t = response.toString()
        a_2.a(t)
        FirebaseTracker.logShare2(
            question?.postId ?: 0,
            question?.title ?: "",
            FirebaseTracker.questionSource,
            FirebaseTracker.homeSource
        )
    }

}
