/*
 * Shows a searchable list of recommended people to follow and counts how many of them the user
 * follows from here. Loads fetch pages from quarinorApi into an observable list that data binding
 * renders. Results and errors switch between the content layout and a shared empty view. A follow
 * click on an item goes through the listener in PeopleItems to followPeople, which flips that
 * item's state and adjusts followCount, posting a VisibilityState that turns true once the count
 * reaches three. setupViews runs before the first load, and the binding must already be inflated
 * in onCreateView.
 */
package my.quarinor.androidapp.ui.fragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_recommendation_people.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.model.PeopleList
import my.quarinor.androidapp.binding.FragmentRecommendationPeopleBinding
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.PeopleViewModel
import my.quarinor.androidapp.util.events.ErrorEvent
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.VisibilityState
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.hideKeyboard
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class RecommendationPeopleFragment: BaseFragment() {

  companion object {
    fun newInstance(): RecommendationPeopleFragment {
      return RecommendationPeopleFragment()
    }
  }

  private lateinit var binding: FragmentRecommendationPeopleBinding
  /**
   * Handed to the layout as its view model. It is an inner class so its click listener can call
   * followPeople on this fragment.
   */
  private val peopleItems = PeopleItems()
  /**
   * Starts at zero and changes by one per toggle in followPeople, so it counts only follow changes
   * made on this screen.
   */
  private var followCount: Int = 0

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    binding = FragmentRecommendationPeopleBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()

    loadPeople()
  }

  /**
   * Initialize views.
   */
  private fun setupViews() {
    // Gives the layout both the item list and the per-row item binding defined in PeopleItems.
    binding.setViewModel(peopleItems)

    recycler_view.isNestedScrollingEnabled = false
    btn_skip.setOnClickListener {
      EventBus.post(ErrorEvent())
    }
    btn_clear.setOnClickListener {
      et_search.setText("")
    }
    // Fills the title with the current count and the threshold 3, the same threshold used by
    // updateFollowCount and setUserVisibleHint.
    tv_title.text = String.format(getString(R.string.recommendation_people_format), followCount, 3)

    // Refreshes only when the text is empty or has at least 3 characters. Typing "a" or "ab" does
    // nothing, "abc" reloads, and clearing the field reloads. textChanges also emits the current
    // text on subscription, so a refresh fires right away alongside the load in onViewCreated.
    RxTextView.textChanges(et_search)
        .map { it.isEmpty() || it.length >= 3 }
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe { if (it) loadPeople(refresh = true) }

    // 3 is the keyboard's search action
    RxTextView.editorActions(et_search) { it == 3 }
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe {
          // The search action refreshes whatever the text length, unlike the text watcher above.
          et_search.hideKeyboard()
          loadPeople(refresh = true)
        }
  }

  /**
   * Load people to show.
   *
   * @param refresh true to clear item list first
   */
  private fun loadPeople(page: Int = 0, refresh: Boolean = false) {
    // Clearing before the request leaves the list empty while loading. That lets the error branch
    // below show the error view.
    if (refresh) {
      peopleItems.items.clear()
    }
    // Every call here uses page 0 with a page size of 10, filtered by the current search text.
    quarinorApi.getPeopleList(userUtil.getJwt(), null, null, page, 10, et_search.text.toString(),
        userUtil.getLocationType(), userUtil.getCookieId())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe({
          lyt_empty.setGone(true)
          progress_bar.setGone(true)

          // The empty view appears only when the server returns an empty list and nothing is
          // shown. If data is null, showPeople(null) clears the rows and shows the content layout
          // with no items.
          if (it.data?.isEmpty() == true && peopleItems.items.isEmpty()) {
            // show empty view
            showRecommendEmpty()
          } else {
            showPeople(it.data)
          }
        }) {
          // A failure leaves rows that are already shown in place. The error view appears only
          // when the list is empty.
          Timber.e(it)
          progress_bar.setGone(true)
          if (peopleItems.items.isEmpty()) {
            showError(it)
          }
        }
  }

  /**
   * Show people to the user.
   */
  private fun showPeople(people: List<PeopleList>?) {
    // Replaces the rows rather than appending to them.
    peopleItems.items.clear()

    people?.forEach {
      peopleItems.items.add(PeopleViewModel(it))
    }

    lyt_content.setGone(false)
    lyt_empty.setGone(true)
  }

  /**
   * Follow/unfollow people.
   *
   * @param viewModel viewModel of selected item
   * @param people detail of people to follow/unfollow
   */
  private fun followPeople(viewModel: PeopleViewModel?, people: PeopleList?) {
    // The action comes from the state before the toggle: an item currently followed sends
    // "unfollow".
    val request = FollowUserRequest(people?.id,
        if (viewModel?.isUserFollowing() == true) "unfollow" else "follow", userUtil.getCookieId())
    quarinorApi.followUser(userUtil.getJwt(), request)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe({
          viewModel?.setUserFollowing(!viewModel.isUserFollowing())
          updateFollowCount(viewModel?.isUserFollowing())
        }) {
          Timber.e(it)

          // Only a network error leaves the state unchanged. Any other failure flips it exactly as
          // a success would.
          if (!it.isNetworkError()) {
            viewModel?.setUserFollowing(!viewModel.isUserFollowing())
            updateFollowCount(viewModel?.isUserFollowing())
          }
        }
  }

  /**
   * Update [followCount] based on currently selected people.
   *
   * @param following true if current user is now following selected people
   */
  private fun updateFollowCount(following: Boolean?) {
    // Going from 2 to 3 follows posts VisibilityState(true), and an unfollow back to 2 posts
    // false.
    followCount = if (following == true) followCount + 1 else followCount - 1
    tv_title.text = String.format(getString(R.string.recommendation_people_format), followCount, 3)

    EventBus.post(VisibilityState(followCount >= 3))
  }

  /**
   * Show error view.
   */
  private fun showError(e: Throwable) {
    // A "No record" message, matched case-insensitively, counts as no results. Whether the search
    // text is empty decides which message is shown.
    if (e.getUserMessage().contains("No record", true)) {
      if (et_search.text.isNullOrEmpty()) {
        showRecommendEmpty()
      } else {
        showNoSearchResult()
      }
    } else {
      if (e.isNetworkError()) {
        tv_empty_view_title.setText(R.string.error_internet_connection_title)
        tv_empty_view_message.setText(R.string.error_internet_connection_message)
      } else {
        tv_empty_view_title.setText(R.string.error_title)
        tv_empty_view_message.text = e.getUserMessage()
      }
      btn_empty_view_action.setText(R.string.error_retry)
      // Retry reloads page 0 without a refresh. The list is already empty, because this branch
      // runs only in that case.
      btn_empty_view_action.setOnClickListener { loadPeople() }
      btn_empty_view_action.setGone(false)
    }
    lyt_empty.setGone(false)
  }

  /**
   * Show default empty view.
   */
  private fun showRecommendEmpty() {
    tv_empty_view_title.setGone(true)
    tv_empty_view_message.setText(R.string.error_empty_people_recommendation)
    btn_empty_view_action.setGone(true)
    lyt_empty.setGone(false)
  }

  /**
   * Show empty view when no search result found.
   */
  private fun showNoSearchResult() {
    tv_empty_view_title.setText(R.string.error_no_search_result)
    tv_empty_view_message.setText(R.string.error_no_search_result_message)
    btn_empty_view_action.setGone(true)
    lyt_empty.setGone(false)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // Re-posts the threshold state whenever the page becomes visible, so receivers see the current
    // count.
    if (isVisibleToUser && isVisible) {
      EventBus.post(VisibilityState(followCount >= 3))
    }
  }

  interface FollowClickListener {

    fun onFollowClick(viewModel: PeopleViewModel?, people: PeopleList?)
  }

  inner class PeopleItems {

    val items: ObservableList<PeopleViewModel> = ObservableArrayList<PeopleViewModel>()
    private val listener = object : FollowClickListener {

      override fun onFollowClick(viewModel: PeopleViewModel?, people: PeopleList?) {
        followPeople(viewModel, people)
      }
    }
    /**
     * Binds each row to the item variable and passes the shared listener as the listener variable.
     */
    val itemBinding: ItemBinding<PeopleViewModel> = ItemBinding.of<PeopleViewModel>(BR.item, R.layout.item_follow_people)
        .bindExtra(BR.listener, listener)
  }
}
