/*
 * Fields sent to add an answer to a post, each nullable.
 */
package my.quarinor.androidapp.data.model

class AddAnswerRequest(val postId: Int?, val answer: String?, val coverPhoto: String?, val isAnonymous: String?, val cookieId: String?)
