/*
 * Shows two tabs, following and followers, for an optional user id passed by the launcher, each
 * backed by its own FollowerFragment page. The launcher's boolean picks the tab that opens first.
 * Tab selection drives the pager, and the pager reports page changes back to the tabs; the
 * selected tab's title is bold and every other is regular.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_follower.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.fragment.FollowerFragment
import my.quarinor.androidapp.util.extensions.loadFont

class FollowerActivity : BaseActivity() {

    /**
     * Defaults to true, opening the first tab, when the extra is absent.
     */
    private val isFollowing: Boolean by lazy { intent.getBooleanExtra(FOLLOWING_KEY, true) }
    /**
     * Passed unchanged, null included, to both fragments.
     */
    private val userId: String? by lazy { intent.getStringExtra(USER_ID_KEY) }

    companion object Launcher {
        /**
         * Index 0 is following and index 1 followers; getItem and the initial page in setupTabs
         * use this same order.
         */
        private val tabTitles = intArrayOf(R.string.profile_following, R.string.profile_follower)

        fun start(context: Context?, following: Boolean?, userId: String? = null) {
            if (context == null) return
            val intent = Intent(context, FollowerActivity::class.java)
            with(intent) {
                putExtra(FOLLOWING_KEY, following)
                putExtra(USER_ID_KEY, userId)
            }
            context.startActivity(intent)
        }

        const val FOLLOWING_KEY = "following_key"
        const val USER_ID_KEY = "user_id_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follower)
        setupToolbar()
    }

    private fun setupToolbar() {
        btn_toolbar_back.setOnClickListener { finish() }
        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(
                AnalyticsTracker.askQuestionLabel,
                AnalyticsTracker.followerScreen
            )
            AskQuestionActivity.start(this)
        }
        setupTabs()
    }


    private fun setupTabs() {
        // Only the first tab starts bold, to match the selection TabLayout gives the first tab
        // added, since the selection listener is attached only after this loop.
        for (i in tabTitles.indices) {
            tab_layout.addTab(tab_layout.newTab())
            val tab = tab_layout.getTabAt(i)
            tab?.setCustomView(R.layout.item_profile_tab)
            val tabTitle = tab_layout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_title)
            tabTitle?.setText(tabTitles[i])
            val fontId = if (i == 0) R.font.myriad_pro_bold else R.font.myriad_pro_regular
            tabTitle?.typeface = loadFont(fontId)
        }

        view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // 0 gives a following list and 1 a follower list; getCount stops at two, so the else
            // branch is a fallback to the following list.
            override fun getItem(i: Int): Fragment {
                return when (i) {
                    0 -> FollowerFragment.newInstance(true, userId)
                    1 -> FollowerFragment.newInstance(false, userId)
                    else -> FollowerFragment.newInstance(true, userId)
                }
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }

        // Keeps the tab strip in step with the pager; the listener below syncs the other way and
        // swaps the fonts.
        view_pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                view_pager.currentItem = tab.position
                val tabTitle = tab.customView?.findViewById<TextView>(R.id.tv_title)
                tabTitle?.typeface = loadFont(R.font.myriad_pro_bold)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTitle = tab.customView?.findViewById<TextView>(R.id.tv_title)
                tabTitle?.typeface = loadFont(R.font.myriad_pro_regular)
            }
        })

        view_pager.setSwipeable(false)

        // Set after both listeners exist, so opening on page 1 also selects tab 1 and bolds it
        // while tab 0 loses its bold font.
        view_pager.currentItem = if (isFollowing) 0 else 1

    }
}
