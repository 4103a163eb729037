/*
 * Wraps one People search result, highlighting the query in the name and summary and keeping a
 * follow flag and follower count that change together. Assigning isFollowing through its setter is
 * the only way the count text moves, and both values are then pushed to bound views.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.text.Spannable
import android.text.SpannableString
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.People
import my.quarinor.androidapp.util.extensions.highlightMatches

class PeopleItem(private val query: String, val people: People) : BaseObservable() {

    interface PeopleItemCallback {
        fun onProfileClick(item: PeopleItem, people: People)
        fun onFollowClick(item: PeopleItem, people: People)
    }

    val avatarResId = R.drawable.ic_avatar_default

    val picture: String?
        get() = people.userPicture

    @get:Bindable
    var isFollowing: Boolean = people.isFollowing()
        set(value) {
            field = value
            // Each assignment shifts the count by one: "12" becomes "13" when set to true and "11"
            // when set to false. The initial value bypasses the setter, so creating the item
            // leaves the count untouched.
            followCountText = (followCountText.toInt() +
                    if (value) 1 else -1).toString()
            // BR ids of the bound properties
            notifyPropertyChanged(30)
            notifyPropertyChanged(23)
        }

    fun getNameSpannable(context: Context): Spannable {
        return people.name?.highlightMatches(
            context,
            query,
            R.color.quarinor_blue_shadow_alpha_20
        ) ?: SpannableString("")
    }

    val hasSummary: Boolean
        get() = !people.userSummary.isNullOrEmpty()

    fun getSummarySpannable(context: Context): Spannable {
        return people.userSummary?.highlightMatches(
            context,
            query,
            R.color.quarinor_blue_shadow_alpha_20
        ) ?: SpannableString("")
    }

    fun isExpertOrPro() = people.isExpertOrPro()

    val expertBadgeResId: Int
        get() = if (people.isExpert()) R.drawable.ic_star_expert_small else R.drawable.ic_star_pro_small

    /**
     * Starts from userFollowCounts, then falls back to followCount, then to 0.
     */
    var followCountText: String = (people.userFollowCounts ?: people.followCount ?: 0).toString()
        private set
}
