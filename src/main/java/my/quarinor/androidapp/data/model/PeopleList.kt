/*
 * Data-class form of a people listing entry. Its yes/no strings and its score are read as
 * booleans, using the same thresholds as People.
 */
package my.quarinor.androidapp.data.model

data class PeopleList(
        val id: String?,
        val name: String?,
        val picture: String?,
        val summary: String?,
        val requestedAnswer: String?,
        val isUserFollowing: String?,
        val score: Int?,
        val answerCount: Int?,
        val followCount: Int?,
        val categoryName: List<CategoryName> = ArrayList(),
        val expertTopics: String?
) {
    /**
     * This is computed once when the object is built, not on each read. A null requestedAnswer is
     * not equal to "yes", so it gives false.
     */
    val isRequestedAnswer: Boolean = (requestedAnswer.equals("yes", ignoreCase = true))

    fun isExpertOrPro(): Boolean {
        val score: Int = this.score ?: 0
        return (score >= 5)
    }

    fun isExpert(): Boolean {
        val score: Int = this.score ?: 0
        return (score == 10)
    }

    fun isFollowing(): Boolean {
        return (isUserFollowing.equals("yes", ignoreCase = true))
    }
}
