/*
 * Fields for adding a reply to a comment; the first three stay mutable.
 */
package my.quarinor.androidapp.data.model

class AddReplyRequest(
    var commentId: Int?,
    var comments: String?,
    var isAnonymous: Boolean?,
    val cookieId: String?
)
