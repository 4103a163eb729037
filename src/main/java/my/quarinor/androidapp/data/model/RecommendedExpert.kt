/*
 * Holds a recommended expert from JSON and derives a follow flag and rank flags from the raw
 * values.
 */
package my.quarinor.androidapp.data.model

data class RecommendedExpert(
        val expertTopics: String?,
        val followCount: Int?,
        val id: String?,
        val isUserFollowing: String?,
        val name: String?,
        val picture: String?,
        val score: Int?,
        val summary: String?,
        val userfollowCounts: Int?
) {
    val isUserFollowed: Boolean
        get() = isUserFollowing.equals("yes", ignoreCase = true)

    /**
     * A null score counts as 0, which fails both tiers. For example, a score of 7 is expert-or-pro
     * but not expert.
     */
    val isExpertOrPro: Boolean
        get() = (score ?: 0) >= 5

    val isExpert: Boolean
        get() = (score ?: 0) == 10
}
