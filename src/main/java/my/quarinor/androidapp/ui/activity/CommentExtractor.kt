/*
 * Returns an answer item's comment, or null when the item has none.
 */
package my.quarinor.androidapp.ui.activity

import my.quarinor.androidapp.data.model.AnswerItem
import my.quarinor.androidapp.data.model.Comment

object CommentExtractor : (AnswerItem) -> Comment? {
    override fun invoke(answerItem: AnswerItem): Comment? = answerItem.comment
}
