/*
 * Keeps only answer items that are replies and whose parent id equals the constructor's parent id.
 */
package my.quarinor.androidapp.ui.activity

import my.quarinor.androidapp.data.model.AnswerItem

class ReplyToParentFilter(private val parentId: Int) : (AnswerItem) -> Boolean {
    override fun invoke(answerItem: AnswerItem): Boolean =
        answerItem.isReply && answerItem.parentId == parentId
}
