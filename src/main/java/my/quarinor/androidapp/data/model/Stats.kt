/*
 * Holds seven nullable counters, any of which may be missing.
 */
package my.quarinor.androidapp.data.model

class Stats(
    val questions: Int?,
    val answers: Int?,
    val comments: Int?,
    val upvotes: Int?,
    val downvotes: Int?,
    val shares: Int?,
    val followquestions: Int?
)
