/*
 * True only for related-question view models whose item carries a non-null question.
 */
package my.quarinor.androidapp.ui.activity

import my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel

object HasQuestionFilter : (RelatedQuestionViewModel) -> Boolean {
    override fun invoke(questionViewModel: RelatedQuestionViewModel): Boolean =
        questionViewModel.item.question != null
}
