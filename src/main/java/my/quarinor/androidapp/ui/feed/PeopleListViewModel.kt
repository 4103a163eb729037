/*
 * Presents a people-list entry to data binding: name, summary, picture, category answer count and
 * expert badge. A requestedAnswer flag can be toggled and observed by views.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.PeopleList

/**
 * People List view model
 * */
class PeopleListViewModel(val peopleList: PeopleList) : BaseObservable() {

    val hasSummary: Boolean = peopleList.summary.isNullOrEmpty().not()


    val avatarPlaceholder: Int = R.drawable.ic_avatar_default
    val name: String = peopleList.name ?: ""
    val summary: String = peopleList.summary ?: ""
    val hasCategories: Boolean = peopleList.categoryName.isEmpty().not()

    /**
     * Uses only the first category, formatting its answers count and its category name. With no
     * categories it returns an empty string.
     */
    fun getCategorySummary(context: Context): String = if (peopleList.categoryName.isEmpty())
        ""
    else with(peopleList.categoryName.first()) {
        String.format(context.getString(R.string.answer_on_format), answers, category)
    }

    /**
     * Setting this refreshes only the requestedAnswer binding; the other fields are fixed at
     * construction.
     */
    var requestedAnswer = peopleList.isRequestedAnswer
        set(value) {
            field = value
            notifyPropertyChanged(BR.requestedAnswer)
        }

    val picture: String?
        get() = peopleList.picture

    val isExpertOrPro: Boolean
        get() = peopleList.isExpertOrPro()

    /**
     * Any entry that is not an expert gets the pro star, whether or not it is a pro.
     */
    val expertStarIcon: Int
        get() = if (peopleList.isExpert()) {
            R.drawable.ic_star_expert_small
        } else {
            R.drawable.ic_star_pro_small
        }

    interface PeopleListListener {
        fun onPeopleListClicked(viewModel: PeopleListViewModel, peopleList: PeopleList)
    }
}
