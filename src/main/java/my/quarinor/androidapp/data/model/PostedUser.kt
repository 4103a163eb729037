/*
 * Holds a post author's details. The numeric user id is taken from the picture URL instead of from
 * the userId fields, and the score thresholds are the same as in People.
 */
package my.quarinor.androidapp.data.model

import android.net.Uri

class PostedUser(
        val userId: String?,
        val userId2: Int?,
        val userName: String?,
        val userPicture: String?,
        val userSummary: String?,
        val followCount: Int?,
        val userScore: Int?
) {
    // The user id is the digits of the picture's last path segment
    fun getUserIdInt(): Int {
        if (userPicture == null || userPicture.isEmpty()) {
            return 0
        }

        // An empty last segment gives 0. A null segment goes on to the digit step and also ends as
        // 0.
        val lastSegment = Uri.parse(userPicture)?.lastPathSegment
        if (lastSegment != null && lastSegment.isEmpty()) {
            return 0
        }

        // For example, a picture ending in "avatar_123.jpg" leaves "123", which becomes 123. A
        // digit run too long for Int makes toInt throw.
        val digits = Uri.parse(userPicture)?.lastPathSegment?.replace("[^0-9]".toRegex(), "")
        return (if (digits == null || digits.isEmpty()) "0" else digits).toInt()
    }

    fun isExpertOrPro(): Boolean {
        val score: Int = userScore ?: 0
        return (score >= 5)
    }

    fun isExpert(): Boolean {
        val score: Int = userScore ?: 0
        return (score == 10)
    }
}
