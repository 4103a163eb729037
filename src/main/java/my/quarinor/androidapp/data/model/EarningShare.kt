/*
 * Describes one shared post by id, title, views and earning string, all nullable.
 */
package my.quarinor.androidapp.data.model

data class EarningShare(
    val earning: String?,
    val postId: Int?,
    val postTitle: String?,
    val views: Int?
)
