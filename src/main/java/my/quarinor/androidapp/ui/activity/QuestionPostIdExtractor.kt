/*
 * Returns the post id of a related-question view model's question, or null when that question is
 * null.
 */
package my.quarinor.androidapp.ui.activity

import my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel

object QuestionPostIdExtractor : (RelatedQuestionViewModel) -> Int? {
    override fun invoke(questionViewModel: RelatedQuestionViewModel): Int? =
        questionViewModel.item.question?.postId
}
