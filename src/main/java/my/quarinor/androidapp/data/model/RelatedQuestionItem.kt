package my.quarinor.androidapp.data.model

/**
 * Pairs an optional Question with an optional divider; both default to null, so either can be
 * omitted.
 */
data class RelatedQuestionItem(
    val question: Question? = null,
    val divider: RelatedQuestionDivider? = null
)
