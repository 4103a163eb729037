/*
 * Wraps one PeopleList entry for a people row, passing the name, summary and picture through while
 * keeping its own follow flag and follower count. The count is text seeded from followCount, or 0
 * when that is null. setUserFollowing moves the count by one from its current value and then
 * notifies both properties.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.annotation.DrawableRes
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.PeopleList

class PeopleViewModel(people: PeopleList) : BaseObservable() {
	@Bindable
	private var people: PeopleList
	@Bindable
	private var userFollowing: Boolean = false
	@Bindable
	private var followCountText: String = ""

	init {
		this.people = people
		userFollowing = people.isFollowing()
		followCountText = (people.followCount?:0).toString()
	}

	fun getPeople(): PeopleList {
		return people
	}

	fun getAvatarUrl(): String? {
		return people.picture
	}

	@DrawableRes
	fun getDefaultAvatarRes() = R.drawable.ic_avatar_default

	fun getName() = people.name

	fun getSummary() = people.summary

	/**
	 * False for both a null and an empty summary.
	 */
	fun hasSummary(): Boolean {
		var summary = getSummary()
		return (summary != null && summary.isNotEmpty())
	}

	fun isUserFollowing() = userFollowing

	fun setUserFollowing(userFollowing: Boolean) {
		this.userFollowing = userFollowing
		this.followCountText = (this.followCountText.toInt() + if(userFollowing) 1 else -1).toString()
		// Property ids of the generated BR class
		notifyPropertyChanged(30)
		notifyPropertyChanged(23)
	}

	fun getFollowCountText(): String = followCountText
}
