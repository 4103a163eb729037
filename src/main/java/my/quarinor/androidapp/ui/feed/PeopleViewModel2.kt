/*
 * Shows one person with a follow toggle whose setter also keeps the displayed follower count in
 * step.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.People

class PeopleViewModel2(val people: People) : BaseObservable() {

    /**
     * Each assignment adds 1 for true or subtracts 1 for false from the parsed count, even if the
     * value is unchanged; for example, "10" set to true becomes "11".
     */
    var userFollowing = people.isFollowing()
        set(value) {
            field = value

            val currentFollowCount = followCountText.toInt()
            val newFollowCount = currentFollowCount + if (value) (1) else (-1)

            followCountText = newFollowCount.toString()

            notifyPropertyChanged(BR.userFollowing)
            notifyPropertyChanged(BR.followCountText)
        }

    val avatarPlaceholder: Int = R.drawable.ic_avatar_default

    /**
     * Holds the follower count as text; a null count starts at "0".
     */
    var followCountText: String = "${people.followCount ?: 0}"
        private set

    val pictureUrl
        get() = people.picture

    val name
        get() = people.name

    val summary
        get() = people.summary

    val hasSummary: Boolean
        get() {
            val summary = people.summary
            if (summary == null || summary.isEmpty()) return false
            return true
        }

}
