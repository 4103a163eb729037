/*
 * Marks a divider tied to a question id, which stays mutable after construction.
 */
package my.quarinor.androidapp.data.model

class RelatedQuestionDivider(
    var questionId: Int?
)
