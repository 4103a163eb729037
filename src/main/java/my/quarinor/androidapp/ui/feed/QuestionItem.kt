/*
 * Exposes one Question from a search result, with the query highlighted in its title and a
 * localized line of views and answers.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import android.text.Spannable
import android.text.SpannableString
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.util.extensions.highlightMatches
import java.util.Locale

class QuestionItem(private val query: String, val question: Question) : BaseObservable() {

    interface QuestionItemCallback {
        fun onQuestionClick(item: QuestionItem, question: Question)
    }

    fun getTitleSpannable(context: Context): Spannable {
        // A null title yields an empty Spannable, so bound text views never receive null.
        return question.title?.highlightMatches(
            context,
            query,
            R.color.quarinor_blue_shadow_alpha_20
        ) ?: SpannableString("")
    }

    fun getViewsAndAnswerText(context: Context): String? {
        // Uses the device default locale for number formatting, and the format resource must take
        // the view count before the answer count.
        return String.format(
            Locale.getDefault(),
            context.getString(R.string.views_and_answer_format),
            question.totalviews,
            question.answerCount
        )
    }
}
