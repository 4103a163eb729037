/*
 * Fields sent to add a comment on an answer, each nullable.
 */
package my.quarinor.androidapp.data.model

class AddCommentRequest(val answerId: Int?, val comments: String?, val isAnonymous: Boolean?, val cookieId: String?)
