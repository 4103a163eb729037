/*
 * Returns an answer item's reply, which may be null.
 */
package my.quarinor.androidapp.ui.activity

import my.quarinor.androidapp.data.model.AnswerItem
import my.quarinor.androidapp.data.model.Reply

object ReplyExtractor : (AnswerItem) -> Reply? {
    override fun invoke(answerItem: AnswerItem): Reply? = answerItem.reply
}
