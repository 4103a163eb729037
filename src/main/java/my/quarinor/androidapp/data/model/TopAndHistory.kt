/*
 * Pairs two nullable lists of search strings, one for top searches and one for past searches.
 */
package my.quarinor.androidapp.data.model

class TopAndHistory(
    val topSearches: List<String>?,
    val historySearches: List<String>?
)
