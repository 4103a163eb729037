/*
 * Presents one Question as a plain title plus a single line combining its human-readable creation
 * time, view count and answer count.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.Question
import java.util.Locale

class QuestionSummaryItem(val question: Question) : BaseObservable() {

    interface QuestionSummaryItemCallback {
        fun onQuestionSummaryClick(item: QuestionSummaryItem, question: Question)
    }

    fun getTitle() = question.title

    fun getTimeViewsAnswerText(context: Context): String? {
        // The arguments go in the order time, views, answers, and the format resource must match
        // that order.
        return String.format(
            Locale.getDefault(),
            context.getString(R.string.time_views_and_answer_format),
            question.createdAtHuman,
            question.totalviews,
            question.answerCount
        )
    }
}
