/*
 * Shows another user's profile. The launcher passes the user id as an intent extra, and onCreate
 * wires up the toolbar and requests the profile. A successful load fills the header, the follow
 * button and the counts, then builds three fragment tabs. isFollowing and followerCount come from
 * the loaded profile and are then changed locally after each successful follow or unfollow call,
 * with no reload. A failed load shows the empty view, and retryable errors get a button that
 * reruns loadProfile. Both network calls are bound to DESTROY, so their subscriptions are disposed
 * when the activity is destroyed.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.widget.TextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_other_profile.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import kotlinx.android.synthetic.main.view_empty.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.fragment.OtherAnswerFragment
import my.quarinor.androidapp.ui.fragment.OtherQuestionFragment
import my.quarinor.androidapp.ui.fragment.OtherTopicsFragment
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.loadColor
import my.quarinor.androidapp.util.extensions.loadFont
import my.quarinor.androidapp.util.extensions.loadImage
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class OtherProfileActivity : BaseActivity() {

    companion object {

        /**
         * The order of these titles must match the positions in getItem (questions, answers,
         * topics). The array size sets the tab count, the adapter count and the offscreen page
         * limit.
         */
        private val tabTitles = intArrayOf(
                R.string.other_question_tab,
                R.string.other_answer_tab,
                R.string.other_topics_tab
        )

        /**
         * A null context does nothing. A null userId still starts the activity, and loadProfile
         * then sends an empty string as the id.
         */
        fun start(context: Context?, userId: String?) {
            if (context != null) {
                Intent(context, OtherProfileActivity::class.java).apply {
                    putExtra("user_id_key", userId)
                }.also { context.startActivity(it) }
            }
        }
    }

    /**
     * Read once, on first access. It stays null if the extra was never set.
     */
    private val userId by lazy {
        intent.getStringExtra("user_id_key")
    }
    /**
     * Set from the loaded profile and flipped only when a follow call succeeds. It chooses between
     * the "follow" and "unfollow" actions.
     */
    private var isFollowing = false
    /**
     * Taken from the profile and then adjusted by one after each successful toggle.
     */
    private var followerCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_profile)
        setupToolbar()
        // Must run after setContentView because it touches the synthetic views.
        loadProfile()
    }

    private fun setupToolbar() {
        btn_toolbar_back.setOnClickListener { finish() }
        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(
                    AnalyticsTracker.askQuestionLabel,
                    AnalyticsTracker.otherProfileScreen
            )
            AskQuestionActivity.Launcher.start(this)
        }
    }

    private fun loadProfile() {
        // doOnSubscribe shows the progress bar and hides the empty view, so a retry clears the
        // previous error before loading again.
        quarinorApi.getUserProfile(userUtil.getJwt(), userId ?: "", userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progress_bar.setGone(false)
                    lyt_empty.setGone(true)
                }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ bindProfile(it.data); progress_bar.setGone(true) }) {
                    Timber.e(it)
                    progress_bar.setGone(true)
                    showLoadError(it)
                }
    }

    /**
     * Each field tolerates a null response or profile. Missing text falls back to a shared
     * placeholder shown in grey_b2, while real values use grey_4f.
     */
    private fun bindProfile(response: UserResponse?) {
        iv_profile_picture.loadImage(response?.profile?.picture ?: "", R.drawable.ic_avatar_default_big)
        // Experts get the expert star and everyone else gets the pro star. The next line hides the
        // star unless isExpertOrPro() is true.
        iv_star.setImageResource(
                if (response?.profile?.isExpert() == true) R.drawable.ic_star_expert
                else R.drawable.ic_star_pro
        )
        iv_star.setGone(response?.profile?.isExpertOrPro() != true)
        tv_name.text = response?.user?.name
        val v = response?.profile
        // The placeholder is built from the format string with the user's name, or with an empty
        // name when the name is missing.
        val empty = String.format(getString(R.string.profile_empty_info_format), response?.user?.name ?: "")
        isFollowing = v?.isUserFollowing() ?: false
        updateFollowButton()
        // The follow listener is attached only here, so the button does nothing until a profile
        // has loaded.
        btn_follow.setOnClickListener { toggleFollow() }
        tv_work.text = if (v?.experience.isNullOrEmpty()) empty else v?.experience
        tv_work.setTextColor(loadColor(if (v?.experience.isNullOrEmpty()) R.color.grey_b2 else R.color.grey_4f))
        tv_education.text = if (v?.education.isNullOrEmpty()) empty else v?.education
        tv_education.setTextColor(loadColor(if (v?.education.isNullOrEmpty()) R.color.grey_b2 else R.color.grey_4f))
        val location = v?.getLocation()
        // A non-empty location is wrapped in its own format string. An empty or null location
        // falls back to the placeholder.
        tv_location.text = if (location.isNullOrEmpty()) empty else String.format(getString(R.string.profile_location_format), location)
        tv_location.setTextColor(loadColor(if (location.isNullOrEmpty()) R.color.grey_b2 else R.color.grey_4f))
        val summary = v?.summary
        tv_summary.text = if (summary.isNullOrEmpty()) empty else summary
        tv_summary.setTextColor(loadColor(if (summary.isNullOrEmpty()) R.color.grey_b2 else R.color.grey_4f))
        followerCount = response?.profile?.followerCount ?: 0
        tv_score.text = (response?.profile?.score ?: 0).toString()
        tv_following.text = (response?.profile?.followingCount ?: 0).toString()
        tv_follower.text = followerCount.toString()
        lyt_followings.setOnClickListener { FollowerActivity.Launcher.start(this, true, userId) }
        lyt_followers.setOnClickListener { FollowerActivity.Launcher.start(this, false, userId) }
        setupTabs()
        // The content layout becomes visible only once every field has been bound.
        coordinator_layout.setGone(false)
    }

    private fun setupTabs() {
        // A limit equal to the tab count keeps all three fragments alive while moving between
        // tabs.
        view_pager.offscreenPageLimit = tabTitles.size
        // One custom tab view per title; the first tab starts out bold.
        tabTitles.forEachIndexed { index, title ->
            with(tab_layout) {
                addTab(newTab())
                // This assumes the tab at index is the one just added by addTab, so tabs must be
                // added in title order.
                getTabAt(index)?.setCustomView(R.layout.item_profile_tab)
                getTabAt(index)?.customView?.findViewById<TextView>(R.id.tv_title)?.run {
                    setText(title)
                    typeface =
                            loadFont(if (index == 0) R.font.myriad_pro_bold else R.font.myriad_pro_regular)
                }
            }
        }
        // Each position creates a new fragment for the same userId.
        view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> OtherQuestionFragment.newInstance(userId)
                    1 -> OtherAnswerFragment.newInstance(userId)
                    2 -> OtherTopicsFragment.newInstance(userId)
                    else -> OtherQuestionFragment.newInstance(userId)
                }
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }
        // This keeps the selected tab in step with the pager. The listener below covers the
        // reverse direction, tab to pager.
        view_pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // customView is non-null because every tab was given item_profile_tab in the loop
                // above.
                tab.customView!!.findViewById<TextView>(R.id.tv_title)
                        .typeface = loadFont(R.font.myriad_pro_regular)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                view_pager.currentItem = tab.position
                tab.customView!!.findViewById<TextView>(R.id.tv_title)
                        .typeface = loadFont(R.font.myriad_pro_bold)
            }
        })
        // With swiping off, the page changes only through tab taps in onTabSelected.
        view_pager.setSwipeable(false)
    }

    private fun showLoadError(error: Throwable) {
        // A profile without records shows the empty view without a retry action.
        if (error.getUserMessage().contains("No record")) {
            tv_empty_view_title.setGone(true)
            tv_empty_view_message.setText(R.string.error_empty_other_answer)
            btn_empty_view_action.setGone(true)
        } else {
            // Network errors get fixed connection strings, and other errors show the server's user
            // message.
            if (error.isNetworkError()) {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = error.getUserMessage()
            }
            btn_empty_view_action.setText(R.string.error_retry)
            // The retry calls loadProfile again, and its doOnSubscribe hides this empty view.
            btn_empty_view_action.setOnClickListener { loadProfile() }
            tv_empty_view_title.setGone(false)
            btn_empty_view_action.setGone(false)
        }
        lyt_empty.setGone(false)
    }

    private fun toggleFollow() {
        // The action sent comes from the current state. The state flips only on success, so a
        // failed call leaves the button and count unchanged and shows an alert instead.
        quarinorApi.followUser(
                userUtil.getJwt(),
                FollowUserRequest(
                        userId,
                        if (isFollowing) "unfollow" else "follow",
                        userUtil.getCookieId()
                )
        )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ isFollowing = !isFollowing; updateFollowButton(); updateFollowerCount() }) { showFollowError(it) }
    }

    private fun showFollowError(error: Throwable) {
        // Network failures show a fixed message, and any other failure shows the server's message.
        if (error.isNetworkError()) showErrorAlert(R.string.error_internet_connection_message) else showErrorAlert(error.getUserMessage())
    }

    private fun updateFollowButton() {
        // Both the selected state and the label follow isFollowing.
        btn_follow.isSelected = isFollowing
        btn_follow.setText(if (isFollowing) R.string.unfollow else R.string.follow)
    }

    private fun updateFollowerCount() {
        // Runs after isFollowing has flipped. For example, with 10 followers a successful follow
        // makes isFollowing true and the count 11, and a later unfollow brings it back to 10.
        followerCount += if (isFollowing) 1 else -1
        tv_follower.text = followerCount.toString()
    }
}
