/*
 * Holds one answer's earning record; every field is nullable, including post ID and title.
 */
package my.quarinor.androidapp.data.model

data class EarningAnswer(
    val answer: String?,
    val answerId: Int?,
    val charCount: Int?,
    val earning: String?,
    val isHappyhour: String?,
    val multiplier: Int?,
    val postId: Int?,
    val postTitle: String?
)
