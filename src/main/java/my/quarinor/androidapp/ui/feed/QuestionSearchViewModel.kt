/*
 * Wraps a search-result question together with the query that found it. It produces title and
 * answer text with query matches highlighted, plus a stats line.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import android.text.Spannable
import android.text.SpannableString
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.QuestionSearch
import my.quarinor.androidapp.util.extensions.highlightMatches
import java.util.Locale

class QuestionSearchViewModel(private val query: String, val question: QuestionSearch) : BaseObservable() {

    interface QuestionSearchListener {
        fun onQuestionSearchClicked(viewModel: QuestionSearchViewModel, question: QuestionSearch)
    }

    /**
     * A null title yields an empty SpannableString instead of null, and the answer below is
     * handled the same way.
     */
    fun getTitleSpannable(context: Context): Spannable =
            question.title?.highlightMatches(context, query, R.color.quarinor_blue_shadow_alpha_20)
                    ?: SpannableString("")

    /**
     * Uses the same highlight color as the title.
     */
    fun getAnswerSpannable(context: Context): Spannable =
            question.answer?.highlightMatches(context, query, R.color.quarinor_blue_shadow_alpha_20)
                    ?: SpannableString("")

    /**
     * Formats with the device locale. The arguments are passed as upvotes, downvotes, then comment
     * count.
     */
    fun getStatsText(context: Context): String =
            String.format(Locale.getDefault(),
                    context.getString(R.string.upvotes_downvotes_and_comments_format),
                    question.upvotes,
                    question.downvotes,
                    question.commentsCount)

}
