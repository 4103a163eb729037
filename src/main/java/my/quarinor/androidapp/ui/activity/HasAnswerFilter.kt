/*
 * A predicate that is true only for answer items with a non-null answer.
 */
package my.quarinor.androidapp.ui.activity

import my.quarinor.androidapp.data.model.AnswerItem

object HasAnswerFilter : (AnswerItem) -> Boolean {
    override fun invoke(answerItem: AnswerItem): Boolean {
        return answerItem.answer != null
    }
}
