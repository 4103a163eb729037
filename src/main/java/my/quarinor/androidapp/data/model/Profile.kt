/*
 * Holds a user profile's fields and turns them into display helpers. These include a "city,
 * country" location string, emptiness checks for the text sections, a yes/no following flag and
 * the score tiers.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

class Profile(
        val profileId: Int?,
        val picture: String?,
        val summary: String?,
        val city: String?,
        val state: String?,
        val country: String?,
        val experience: String?,
        val education: String?,
        val jobPosition: String?,
        val companyName: String?,
        val educationLevel: String?,
        val schoolName: String?,
        val preferredLanguage: String?,
        val gender: String?,
        val score: Int?,
        val followingCount: Int?,
        val followerCount: Int?,
        @SerializedName("isUserFollowing")
        val userFollowing: String?
) {
    /**
     * For example, city "Lyon" with country "France" gives "Lyon, France", and country alone gives
     * "France". State is never used, and with neither city nor country the result is "".
     */
    fun getLocation(): String {
        var location = ""
        if (!city.isNullOrEmpty()) {
            location += city
            if (!country.isNullOrEmpty()) {
                // The default locale is passed, but both arguments are %s strings, so the output
                // is the plain joined text.
                location = String.format(Locale.getDefault(), "%s, %s", location, country)
            }
        } else if (!country.isNullOrEmpty()) {
            location += country
        }

        return location
    }

    fun isExperienceEmpty(): Boolean {
        return experience.isNullOrEmpty()
    }

    fun isEducationEmpty(): Boolean {
        return education.isNullOrEmpty()
    }

    fun isSummaryEmpty(): Boolean {
        return summary.isNullOrEmpty()
    }

    fun isUserFollowing(): Boolean {
        // The match ignores case, so "YES" also counts. Null or any other text gives false.
        return (userFollowing.equals("yes", ignoreCase = true))
    }

    /**
     * A score of 10 counts as both expert and pro, while 5 to 9 counts only here. A null score
     * counts as 0.
     */
    fun isExpertOrPro(): Boolean {
        val score: Int = this.score ?: 0
        return (score >= 5)
    }

    fun isExpert(): Boolean {
        val score: Int = this.score ?: 0
        return (score == 10)
    }
}
