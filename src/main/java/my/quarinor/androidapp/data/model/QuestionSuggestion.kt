/*
 * Holds a suggested question's id, answer count, title, name and seoLink, all nullable.
 */
package my.quarinor.androidapp.data.model

class QuestionSuggestion(
    val id: Int?,
    val answerCount: Int?,
    val title: String?,
    val name: String?,
    val seoLink: String?
)
