/*
 * Hosts two child pages, profile and stats, behind a tab strip that is built by hand. The tab
 * titles array sets the number of tabs, pages and retained pages alike. Each tab has a custom
 * title view whose font switches between bold for the selected tab and regular for the others. The
 * pager and the tabs are synced both ways, and a ListPosition event on the app event bus sends the
 * pager back to the first page.
 */
package my.quarinor.androidapp.ui.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.trello.rxlifecycle2.android.FragmentEvent
import kotlinx.android.synthetic.main.fragment_profile_about.*
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ListPosition
import my.quarinor.androidapp.util.extensions.loadFont

class ProfileAboutFragment : BaseFragment() {

    companion object {
        /**
         * The order here must match the positions in getItem: index 0 is profile and index 1 is
         * stats.
         */
        private val tabTitles = intArrayOf(R.string.profile_tab, R.string.stats_tab)

        fun newInstance(): ProfileAboutFragment {
            return ProfileAboutFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeTabChanges()
    }

    private fun initViews() {
        setupTabs()
    }

    private fun setupTabs() {
        // With two titles the limit is 2, so both child pages stay alive when switching tabs.
        this.view_pager.offscreenPageLimit = tabTitles.size

        for (i in tabTitles.indices) {
            this@ProfileAboutFragment.tab_layout.addTab(this@ProfileAboutFragment.tab_layout.newTab())
            this@ProfileAboutFragment.tab_layout.getTabAt(i)?.setCustomView(R.layout.item_profile_tab)
            this@ProfileAboutFragment.tab_layout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_title)?.let {
                it.setText(tabTitles[i])
                // Tab 0 starts bold because it is the selected tab at first; later changes come
                // from the tab listener.
                it.typeface = if (i == 0) context?.loadFont(R.font.myriad_pro_bold) else context?.loadFont(R.font.myriad_pro_regular)
            }
        }

        this@ProfileAboutFragment.view_pager.adapter = object : FragmentPagerAdapter(this@ProfileAboutFragment.childFragmentManager) {
            // With getCount at 2, the else branch is not reached; it repeats the profile page as a
            // fallback.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        AboutProfileFragment.newInstance()
                    }
                    1 -> {
                        AboutStatsFragment.create()
                    }
                    else -> {
                        AboutProfileFragment.newInstance()
                    }
                }
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }

        // Pager page changes update the selected tab, and the listener below sends tab taps back
        // to the pager.
        this@ProfileAboutFragment.view_pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this@ProfileAboutFragment.tab_layout))
        this@ProfileAboutFragment.tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                this@ProfileAboutFragment.view_pager.currentItem = tab.position
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.typeface = context?.loadFont(R.font.myriad_pro_bold)
                // Hides the keyboard on every tab change; the !! throws if the fragment has no
                // activity at that moment.
                UIUtil.hideKeyboard(activity!!)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.typeface = context?.loadFont(R.font.myriad_pro_regular)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        this.view_pager.setSwipeable(false)
    }

    private fun observeTabChanges() {
        // The subscription ends at DESTROY_VIEW, so it never writes to a view_pager that has been
        // destroyed.
        EventBus.events.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe { event ->
            if (event is ListPosition) view_pager.currentItem = 0
        }
    }

}
