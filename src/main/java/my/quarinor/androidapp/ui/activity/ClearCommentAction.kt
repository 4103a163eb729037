/*
 * Works as a no-argument callback. It marks the answer view model as selected, then shows the
 * keyboard for the comment field found next to the given view.
 */
package my.quarinor.androidapp.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.feed.AnswerViewModel
import my.quarinor.androidapp.util.extensions.showKeyboard

class ClearCommentAction(
    private val answerViewModel: AnswerViewModel?,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        clearComment()
    }

    private fun clearComment() {
        answerViewModel?.setSelected(true)
        // The view's direct parent must be a RelativeLayout that contains et_comment; otherwise
        // the cast or the !! throws.
        val parent: RelativeLayout = view.parent as RelativeLayout
        val editText: EditText = parent.findViewById<EditText>(R.id.et_comment)!!
        editText.showKeyboard()
    }
}
