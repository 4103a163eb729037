/*
 * Presents a recommended expert with a follow toggle, follower count text and an expert or pro
 * badge. Most fields tolerate a null expert by falling back to empty text, zero or false.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.RecommendedExpert

class RecommendedExpertViewModel(val expert: RecommendedExpert?) : BaseObservable() {

    var userFollowing = expert?.isUserFollowed ?: false
        set(value) {
            field = value
            // Adjusts the count text by one per assignment, whatever the previous value was: "5"
            // becomes "6" on true and "4" on false.
            followCountText = (followCountText.toInt() + if (value) (1) else (-1)).toString()
            notifyPropertyChanged(BR.userFollowing)
            notifyPropertyChanged(BR.followCountText)
        }

    var followCountText = "${expert?.followCount ?: 0}"
        private set

    val picture: String
        get() = expert?.picture ?: ""

    val avatarPlaceholder
        get() = R.drawable.ic_avatar_default

    val isExpertOrPro: Boolean
        get() = expert?.isExpertOrPro ?: false

    /**
     * A null or non-expert entry shows the pro star.
     */
    val expertStarIcon: Int
        get() = if (expert != null && expert.isExpert) {
            R.drawable.ic_star_expert_small
        } else {
            R.drawable.ic_star_pro_small
        }

    val name: String
        get() = expert?.name ?: ""
    val summary: String
        get() = expert?.summary ?: ""

    /**
     * A null expertTopics fills the format with an empty string.
     */
    fun getExpertTopicsText(context: Context): String
            = String.format(context.getString(R.string.expert_in_format), expert?.expertTopics ?: "")

    /**
     * Both callbacks take a non-null expert, so callers must unwrap the nullable one first.
     */
    interface RecommendedExpertListener {
        fun onExpertFollowClicked(context: Context, viewModel: RecommendedExpertViewModel, expert: RecommendedExpert)
        fun onExpertClicked(context: Context, viewModel: RecommendedExpertViewModel, expert: RecommendedExpert)
    }
}
