/*
 * Describes one suggestion row. Its kind code decides whether the row is primary and whether it
 * can be selected, and its title falls back when no suggestion exists.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.QuestionSuggestion

class QuestionSuggestionViewModel(
    val suggestion: QuestionSuggestion?,
    val fallbackTitle: String?,
    val kind: Int) : BaseObservable() {

    companion object

    interface QuestionSuggestionListener {
        fun onSuggestionClicked(viewModel: QuestionSuggestionViewModel,
                                suggestion: QuestionSuggestion?,
                                searchQuery: String?,
                                kind: Int)
    }

    /**
     * Kind 2 rows are the only unselectable ones; only kind 0 is primary.
     */
    val isSelectable: Boolean
        get() = kind != 2

    val isPrimary: Boolean
        get() = kind == 0

    /**
     * Uses the suggestion title first, then fallbackTitle, then an empty string.
     */
    val displayTitle: String
        get() = this.suggestion?.title ?: this.fallbackTitle ?: ""


    fun getAnswerCountText(context: Context): String =
        String.format(context.getString(R.string.total_answers_format), suggestion?.answerCount)
}
