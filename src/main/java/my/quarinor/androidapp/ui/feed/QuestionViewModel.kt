/*
 * Wraps one Question for a feed row: the title falls back to empty text, and the meta line fills a
 * string resource, in the default locale, with creation time, total views and answer count in that
 * order.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.Question
import java.util.Locale

class QuestionViewModel(private val question: Question) : BaseObservable() {
	fun getQuestion(): Question {
		return question
	}

	fun getTitle(): String {
		return question.title ?: ""
	}

	fun getTimeAndViewsText(context: Context) = String.format(Locale.getDefault(), context.getString(R.string.time_views_and_answer_format), question.createdAtHuman, question.totalviews, question.answerCount)

	interface QuestionActionListener {
		fun onQuestionClick(viewModel: QuestionViewModel, question: Question)
		fun onQuestionShare(viewModel: QuestionViewModel, question: Question)
	}
}
