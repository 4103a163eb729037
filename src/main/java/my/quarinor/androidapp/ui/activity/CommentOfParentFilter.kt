/*
 * Keeps only answer items that are comments and whose parent id equals the id given to the
 * constructor.
 */
package my.quarinor.androidapp.ui.activity

import my.quarinor.androidapp.data.model.AnswerItem

class CommentOfParentFilter(private val parentId: Int) : (AnswerItem) -> Boolean {
    override fun invoke(answerItem: AnswerItem): Boolean =
        answerItem.isComment && answerItem.parentId == parentId
}
