/*
 * Holds one user record whose getters merge paired fields (id/userId, summary/userSummary,
 * picture/userPicture, followCount/userFollowCounts) and fall back to an empty string or zero. The
 * numeric score and the yes/no following string become booleans.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

class People(
        val id: String?,
        val userId: String?,
        val name: String?,
        val summary: String?,
        val userSummary: String?,
        val userPicture: String?,
        val picture: String?,
        val score: Int?,
        @SerializedName("userfollowCounts")
        val userFollowCounts: Int?,
        val followCount: Int?,
        @SerializedName("isUserFollowing")
        val isUserFollowing: String?,
        val userScore: Int?
) {
    /**
     * A userScore of 5 to 9 passes here but fails isExpert. A null score counts as 0, so the
     * result is false.
     */
    fun isExpertOrPro(): Boolean {
        val score: Int = userScore ?: 0
        return (score >= 5)
    }

    fun isExpert(): Boolean {
        val score: Int = userScore ?: 0
        return (score == 10)
    }

    fun isFollowing(): Boolean {
        return (isUserFollowing.equals("yes", ignoreCase = true))
    }

    /**
     * A non-null id wins even when it is empty.
     */
    fun getUsersId(): String {
        return id ?: userId ?: ""
    }

    fun getUsersSummary(): String {
        return summary ?: userSummary ?: ""
    }

    fun getUsersPicture(): String {
        return picture ?: userPicture ?: ""
    }

    // A zero followCount falls back to userFollowCounts
    fun getResolvedFollowCount(): Int {
        // For example, followCount 0 with userFollowCounts 7 gives 7. A null followCount gives 0
        // and never looks at userFollowCounts.
        return if ((followCount == null) || (followCount != 0)) {
            followCount ?: 0
        } else {
            userFollowCounts ?: 0
        }
    }
}
