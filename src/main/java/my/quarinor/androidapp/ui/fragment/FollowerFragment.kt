/*
 * Shows either the users someone follows or the users following them, picked by a boolean
 * argument, by loading them from quarinorApi into an observable list that data binding renders
 * through ItemsHolder. onViewCreated binds the holder, runs the matching fetch and listens on
 * EventBus. A successful load replaces the list, while a failure shows the empty/error layout only
 * if the list is still empty. Follow clicks from rows go to followUser, which flips the row's
 * state and posts a FocusState that a following-mode instance may answer by reloading.
 */
package my.quarinor.androidapp.ui.fragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_follower.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.model.People
import my.quarinor.androidapp.binding.FragmentFollowerBinding
import my.quarinor.androidapp.ui.activity.OtherProfileActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.PeopleViewModel2
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.FocusState
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

/**
 * Created to show following.
 * If [isFollowing] true show following list if false show follower list.
 */
class FollowerFragment : BaseFragment() {
    companion object {
        /**
         * Both values go into the arguments Bundle, so they survive fragment recreation; a null
         * userId is kept as null and later sent to the API as an empty string.
         */
        fun newInstance(following: Boolean, userId: String?) = FollowerFragment().apply {
            arguments = Bundle().apply {
                putBoolean("following_key", following)
                putString("user_id_key", userId)
            }
        }
    }

    /**
     * Falls back to following mode (true) when there are no arguments or no key; lazy means the
     * value is read once per fragment instance.
     */
    private val isFollowing by lazy { arguments?.getBoolean("following_key", true) ?: true }

    private val userId by lazy { arguments?.getString("user_id_key") }

    private lateinit var binding: FragmentFollowerBinding

    /**
     * Created with the fragment rather than the view, so its list outlives a destroyed view; each
     * successful load clears it before refilling.
     */
    private val adapter = ItemsHolder()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentFollowerBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The binding gets the holder before any fetch starts, so rows added by renderItems appear
        // through the observable list.
        bindAdapter()
        if (isFollowing) {
            fetchFollowings()
        } else {
            fetchFollowers()
        }
        EventBus.events
                .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW))
                .subscribe {
                    if (it is FocusState) {
                        // Only a following-mode instance reacts, and only to enabled == false.
                        // followUser posts this.isFollowing, so a follower-list click posts false
                        // and makes a following list reload, while a following list's own posts
                        // (true) are ignored.
                        if (isFollowing && it.enabled != isFollowing) {
                            // a follow status changed from the follower list, reload followings.
                            fetchFollowings()
                        }
                    }
                }
    }

    private fun bindAdapter() {
        binding.setViewModel(adapter)
    }

    /**
     * Fetch following items.
     */
    private fun fetchFollowings() {
        quarinorApi
                .getUserFollowings(userUtil.getJwt(), userId ?: "", userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs as the request is subscribed, hiding any earlier error view and showing
                    // the spinner.
                    lyt_empty.setGone(true)
                    progress_bar.setGone(false)
                }
                .compose(bindUntilEvent<BaseResponse<List<People>>>(FragmentEvent.DESTROY_VIEW))
                .subscribe({
                    progress_bar.setGone(true)
                    renderItems(it.data)
                }, {
                    Timber.e(it)
                    progress_bar.setGone(true)
                    // With rows already shown, a failed reload only logs, so the user keeps the
                    // old list and sees no error.
                    if (adapter.items.isEmpty()) {
                        renderError(it)
                    }
                })
    }

    /**
     * Fetch follower items.
     */
    private fun fetchFollowers() {
        quarinorApi
                .getUserFollowers(userUtil.getJwt(), userId ?: "", userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    lyt_empty.setGone(true)
                    progress_bar.setGone(false)
                }
                .compose(bindUntilEvent<BaseResponse<List<People>>>(FragmentEvent.DESTROY_VIEW))
                .subscribe({
                    progress_bar.setGone(true)
                    renderItems(it.data)
                }, {
                    Timber.e(it)
                    progress_bar.setGone(true)
                    if (adapter.items.isEmpty()) {
                        renderError(it)
                    }
                })
    }

    /**
     * Render adapter data.
     */
    private fun renderItems(list: List<People>?) {
        // A null data field leaves the list empty without showing the empty view, unlike an error
        // response.
        adapter.items.clear()
        list?.forEach {
            adapter.items.add(PeopleViewModel2(it))
        }
    }

    /**
     * [FollowUserRequest] follow or unfollow user.
     */
    private fun followUser(item: PeopleViewModel2?, people: People?) {
        // The action is the opposite of the row's current state, e.g. userFollowing true sends
        // "unfollow"; a null item sends "follow".
        val request = FollowUserRequest(people?.id, if (item?.userFollowing == true) "unfollow" else "follow", userUtil.getCookieId())
        quarinorApi.followUser(userUtil.getJwt(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent<BaseResponse<Any>>(FragmentEvent.DESTROY))
                .subscribe({
                    // The row toggles only after the server call succeeds, so a failed request
                    // leaves the button state unchanged.
                    item?.apply { userFollowing = !userFollowing }
                    EventBus.post(FocusState(this.isFollowing))
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Render error view. Show error.
     */
    private fun renderError(e: Throwable) {
        // A message containing "No record" counts as an empty result, so only a mode-specific
        // empty text is shown, with no title and no retry button.
        if (e.getUserMessage().contains("No record")) {
            tv_empty_view_title.setGone(true)
            tv_empty_view_message.setText(if (isFollowing) R.string.error_empty_following else R.string.error_empty_follower)
            btn_empty_view_action.setGone(true)
        } else {
            if (e.isNetworkError()) {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = e.getUserMessage()
            }
            tv_empty_view_title.setGone(false)
            btn_empty_view_action.setText(R.string.error_retry)
            // Retry repeats the same fetch that onViewCreated chose, whose doOnSubscribe hides
            // this layout again.
            btn_empty_view_action.setOnClickListener {
                if (isFollowing) {
                    fetchFollowings()
                } else {
                    fetchFollowers()
                }
            }
            btn_empty_view_action.setGone(false)
        }
        lyt_empty.setGone(false)
    }

    /**
     * Holds the follower items and their item binding with [OnFollowerActionListener].
     */
    inner class ItemsHolder {
        val items: ObservableList<PeopleViewModel2> = ObservableArrayList()

        private val listener = object : OnFollowerActionListener {
            override fun openProfile(item: PeopleViewModel2?, people: People?) {
                OtherProfileActivity.start(activity, people?.id)
            }

            override fun followClick(item: PeopleViewModel2?, people: People?) {
                followUser(item, people)
            }
        }

        /**
         * Each row of layout item_follower gets its PeopleViewModel2 as BR.item and the one shared
         * listener as BR.listener.
         */
        val itemBinding: ItemBinding<PeopleViewModel2> = ItemBinding.of<PeopleViewModel2>(BR.item, R.layout.item_follower)
                .bindExtra(BR.listener, listener)
    }

    /**
     * Listener for follower action.
     */
    interface OnFollowerActionListener {
        /**
         * Open other user profile.
         */
        fun openProfile(item: PeopleViewModel2?, people: People?)

        /**
         * Follow / unfollow user.
         */
        fun followClick(item: PeopleViewModel2?, people: People?)
    }
}
