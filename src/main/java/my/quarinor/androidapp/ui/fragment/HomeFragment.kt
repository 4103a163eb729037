/*
 * Builds the home screen: a swipeable pager with one page per tab icon, and a toolbar with search,
 * language and ask buttons, plus a subscription to app-wide bus events. onViewCreated calls
 * setupToolbar, which builds the pager and tabs first, then wires the toolbar clicks and shows the
 * flag for the stored location; subscribeEvents runs after that. The pager and tabs stay in step
 * both ways: page swipes move the selected tab, and tab taps set the pager's page. Picking a
 * different language swaps the push topic subscription, stores the new location and language, and
 * recreates the activity.
 */
package my.quarinor.androidapp.ui.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.kogitune.activity_transition.ActivityTransitionLauncher
import com.trello.rxlifecycle2.android.FragmentEvent
import kotlinx.android.synthetic.main.fragment_home.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.activity.AskQuestionActivity
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.SearchActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.picker.CountryDialog
import my.quarinor.androidapp.ui.view.AspectRatioImageView
import my.quarinor.androidapp.util.events.CancelEvent
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.LogoutEvent
import my.quarinor.androidapp.util.events.SearchEvent
import my.quarinor.androidapp.util.events.SelectionState
import my.quarinor.androidapp.util.extensions.addAppPrefix

/**
 * Home screen with one tab per entry in tabIcons; the tab count, the offscreen limit and the
 * adapter's getCount() all follow that array's size.
 */
class HomeFragment : BaseFragment() {

    companion object {

        /**
         * Index order matters: icon i belongs to tab i, and getItem(i) supplies that tab's page,
         * so tab 0 is the hot-questions page.
         */
        private val tabIcons = intArrayOf(
            R.drawable.ic_tab_trending_selector,
            R.drawable.ic_tab_question_selector,
            R.drawable.ic_tab_answer_selector
        )

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        setupToolbar()
        subscribeEvents()
    }

    private fun setupToolbar() {

        setupViewPager()

        // Opens search with a transition animated from the toolbar's search icon; context!!
        // requires the fragment to be attached when the click happens.
        lyt_toolbar_search.setOnClickListener {
            ActivityTransitionLauncher
                .with(activity)
                .from(iv_toolbar_search)
                .launch(
                    SearchActivity.newIntent(context!!)
                )
        }

        lyt_toolbar_language.setOnClickListener {
            pickLanguage()
        }

        btn_toolbar_ask.setOnClickListener {
            // The callback is stored on loginHandler before the login check, so it is set even when
            // the user is sent to log in first.
            loginHandler.callback = {
                AnalyticsTracker.logCustomEventWithSource(
                    AnalyticsTracker.askQuestionLabel,
                    AnalyticsTracker.homeSource
                )
                AskQuestionActivity.start(activity)
            }

            // Logged-in users run the stored callback at once, logging the analytics event and
            // opening the ask screen; others are only sent to the email login screen here.
            if (userUtil.isLoggedIn()) {
                loginHandler.callback?.invoke()
            } else {
                LoginEmailActivity.start(context)
            }
        }

        // Shows the flag for the stored location when the toolbar is built; pickLanguage sets it
        // again after a change.
        setFlagIcon(userUtil.getLocation())
    }

    private fun subscribeEvents() {

        // Composed with DESTROY_VIEW, so events stop reaching this fragment when its view is destroyed.
        EventBus.events
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe { event ->
                when (event) {
                    is CancelEvent -> {
                        // CancelEvent rebuilds the whole activity, which also recreates this
                        // fragment and its pager.
                        activity?.recreate()
                    }

                    is SelectionState -> {
                        // Only a true selection opens the ask-question screen; false is ignored.
                        when (event.isSelected) {
                            true -> AskQuestionActivity.start(context)
                            else -> {}
                        }
                    }

                    is LogoutEvent -> {
                        // LogoutEvent jumps, with animation, to page 1, the first
                        // QuestionsFragment tab.
                        view_pager.setCurrentItem(1, true)
                    }
                }
            }
    }

    private fun pickLanguage() {
        // Nothing changes when the chosen code matches the stored location case-insensitively, so
        // picking "ID" while "id" is stored does nothing.
        CountryDialog(context!!)
            .showForResult()
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe { code ->

                if (!code.equals(userUtil.getLocation(), ignoreCase = true)) {
                    // The old topic name comes from getLanguageCode() and the new one from the
                    // picked code, each passed through addAppPrefix; picking "id" subscribes to
                    // the prefixed "id" topic while the stored language becomes "in".
                    FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic(userUtil.getLanguageCode().addAppPrefix())

                    FirebaseMessaging.getInstance()
                        .subscribeToTopic(code.addAppPrefix())

                    userUtil.setLocation(code)
                    // Legacy Java locale code for Indonesian
                    userUtil.setLanguage(when (code.equals("id", ignoreCase = true)) {
                        true -> "in"
                        else -> code
                    })

                    setFlagIcon(code)
                    // Recreating the activity rebuilds this fragment, so setupToolbar runs again
                    // and reads the new location.
                    activity?.recreate()
                }
            }
    }

    private fun setFlagIcon(
        language: String?
    ) {

        // Only "id" in any case selects the id flag; every other value, null included, shows the
        // ms flag.
        val resId = when (language.equals("id", ignoreCase = true)) {
            true -> R.drawable.ic_flag_id
            else -> R.drawable.ic_flag_ms
        }

        iv_toolbar_flag.setImageResource(resId)
    }

    private fun setupViewPager() {

        view_pager.isSwipeable = true

        // A limit equal to the tab count keeps all three pages alive once created, so switching
        // tabs does not rebuild them.
        view_pager.offscreenPageLimit = tabIcons.size
        (0 until tabIcons.size).forEach { i ->
            tab_layout.addTab(tab_layout.newTab())
            // Each tab takes the item_home_tab layout and its icon goes on the
            // AspectRatioImageView inside it; the cast fails if that view is missing or of another
            // type.
            tab_layout.getTabAt(i)?.setCustomView(R.layout.item_home_tab)
            (tab_layout.getTabAt(i)?.customView?.findViewById<View>(R.id.iv_tab_icon) as AspectRatioImageView)
                .setImageResource(tabIcons[i])
        }


        // Pages are held by childFragmentManager, so they belong to this fragment, and getItem
        // runs only when a page is first created.
        view_pager.adapter =
            object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(index: Int): Fragment {

                    // Tabs 1 and 2 both use QuestionsFragment and differ only in the second flag,
                    // false for tab 1 and true for tab 2.
                    return when (index) {
                        0 -> HotQuestionFragment.newInstance()
                        1 -> QuestionsFragment.newInstance(true, false)
                        else -> QuestionsFragment.newInstance(true, true)
                    }
                }

                override
                fun getCount(): Int {
                    return tabIcons.size
                }
            }


        // Page changes from swiping move the tab indicator to match.
        view_pager
            .addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(tab_layout)
            )

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override
            fun onTabSelected(tab: TabLayout.Tab) {
                view_pager.currentItem = tab.position
            }

            override
            fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override
            fun onTabReselected(tab: TabLayout.Tab) {
                // Tapping the tab that is already selected posts a SearchEvent on the shared bus
                // instead of changing page.
                EventBus.post(SearchEvent())
            }
        })
    }

    override fun onDestroy() {

        // Safe calls, because the synthetic view lookups can return null by onDestroy once the
        // view is gone.
        view_pager?.clearOnPageChangeListeners()
        tab_layout?.clearOnTabSelectedListeners()
        super.onDestroy()
    }
}
