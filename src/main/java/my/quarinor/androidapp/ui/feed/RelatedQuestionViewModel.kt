/*
 * Presents a related question's title and a time, views and answers line. The item can be swapped
 * in place, which refreshes every binding.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.RelatedQuestionItem
import java.util.Locale

class RelatedQuestionViewModel(
        questionItem: RelatedQuestionItem) : BaseObservable() {

    var item = questionItem
        set(value) {
            field = value;
            notifyPropertyChanged(BR._all)
        }

    /**
     * Empty when the question or its title is null.
     */
    val title: String
        get() = item.question?.title ?: ""

    /**
     * Missing question data shows an empty time and zero views and answers, formatted with the
     * device locale.
     */
    fun getViewsAndAnswersText(context: Context): String =
            String.format(
                    Locale.getDefault(),
                    context.getString(R.string.time_views_and_answer_format),
                    item.question?.createdAtHuman ?: "",
                    item.question?.totalviews ?: 0,
                    item.question?.answerCount ?: 0)


    interface RelatedQuestionListener {
        fun onRelatedQuestionClicked(viewModel: RelatedQuestionViewModel, item: RelatedQuestionItem)
    }

}
