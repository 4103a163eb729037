/*
 * Groups four nullable lists of results, one per kind of match, into a single holder.
 */
package my.quarinor.androidapp.data.model

class SearchResult(
    val question: List<Question>?,
    val answer: List<QuestionSearch>?,
    val people: List<People>?,
    val topics: List<Topic>?
)
