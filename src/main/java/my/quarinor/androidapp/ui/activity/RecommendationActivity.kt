/*
 * Runs a three-step recommendation wizard (topic, country, people) in a pager that cannot be
 * swiped, so the page changes only through movePage. The toolbar's submit and back buttons, the
 * system back key and events from EventBus all lead into that one method. After each move,
 * updateToolbar redraws the title, the button text and the tab indicators from currentPage. Pages
 * report through EventBus whether submitting is allowed, and each kind of state event only touches
 * the submit button while its own page is showing. Finishing the last page ends the activity
 * through onSubmitComplete.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.trello.rxlifecycle2.android.ActivityEvent
import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.fragment.RecommendationCountryFragment
import my.quarinor.androidapp.ui.fragment.RecommendationPeopleFragment
import my.quarinor.androidapp.ui.fragment.RecommendationTopicFragment
import my.quarinor.androidapp.ui.view.LockableViewPager
import my.quarinor.androidapp.util.events.DismissEvent
import my.quarinor.androidapp.util.events.ErrorEvent
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ExpandState
import my.quarinor.androidapp.util.events.RefreshEvent
import my.quarinor.androidapp.util.events.ReplyEvent
import my.quarinor.androidapp.util.events.ToggleState
import my.quarinor.androidapp.util.events.VisibilityState
import my.quarinor.androidapp.util.extensions.setVisible

class RecommendationActivity : BaseActivity() {

  companion object {
    fun launch(context: Context) {
      val intent = Intent(context, RecommendationActivity::class.java)
      context.startActivity(intent)
    }

    /**
     * Indexed by currentPage in updateToolbar, so it needs one entry per pager page, three in all.
     */
    private val titleResIds = intArrayOf(R.string.recommendation_title_topic,
        R.string.recommendation_title_country, R.string.recommendation_title_people)
  }

  /**
   * Index of the page on show, 0 to 2 in normal use; it is kept in step with the pager by hand,
   * since swiping is off.
   */
  private var currentPage = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_recommendation)
    setupTabWidths()
    subscribeToEvents()
  }

  /**
   * Sizes the three tab labels, installs the pager adapter and wires the toolbar buttons;
   * updateToolbar runs here so the toolbar matches page 0 before any move.
   */
  private fun setupTabWidths() {
    // Width comes from the system display metrics, so each tab gets a third of the screen: 1080 px
    // gives Math.round(360.0) = 360 px per tab.
    val displayMetrics = Resources.getSystem().displayMetrics
    val width = displayMetrics.widthPixels.toFloat()

    val layoutTopic = findViewById<TextView>(R.id.tv_topic).layoutParams as RelativeLayout.LayoutParams
    layoutTopic.width = Math.round(width / 3)
    findViewById<TextView>(R.id.tv_topic).layoutParams = layoutTopic

    val layoutCountry = findViewById<TextView>(R.id.tv_country).layoutParams as RelativeLayout.LayoutParams
    layoutCountry.width = Math.round(width / 3)
    findViewById<TextView>(R.id.tv_country).layoutParams = layoutCountry

    val layoutPeople = findViewById<TextView>(R.id.tv_people).layoutParams as RelativeLayout.LayoutParams
    layoutPeople.width = Math.round(width / 3)
    findViewById<TextView>(R.id.tv_people).layoutParams = layoutPeople

    updateToolbar()

    findViewById<LockableViewPager>(R.id.view_pager).apply {
      // A count of 3 keeps the requested positions at 0 to 2, matching the entries in titleResIds.
      adapter = object : FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(i: Int): Fragment {
          return when (i) {
            0 -> RecommendationTopicFragment.createFragment()
            1 -> RecommendationCountryFragment.create()
            2 -> RecommendationPeopleFragment.newInstance()
            else -> RecommendationTopicFragment.createFragment()
          }
        }

        override fun getCount(): Int = 3
      }
    }

    // With swiping off, the pager changes page only through setCurrentItem in movePage, which
    // keeps currentPage accurate.
    findViewById<LockableViewPager>(R.id.view_pager).setSwipeable(false)

    findViewById<Button>(R.id.btn_toolbar_submit).setOnClickListener {
      // Page 1 asks its fragment to act through a DismissEvent and then waits for a ReplyEvent or
      // ErrorEvent to advance; page 2 completes at once; page 0 advances directly.
      when(currentPage) {
        1 -> { EventBus.post(DismissEvent()) }
        2 -> { onSubmitComplete() }
        else -> {movePage(false)}
      }
    }

    findViewById<ImageView>(R.id.btn_toolbar_back).setOnClickListener { movePage(true) }
  }

  private fun subscribeToEvents() {
    // Pages report whether submitting is allowed and when they are done
    EventBus.events
        .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
        .subscribe {

          when (it) {
            is ExpandState -> {
              if (currentPage == 0) {
                findViewById<Button>(R.id.btn_toolbar_submit).isEnabled = it.expanded
              }
            }
            is ToggleState -> {
              if (currentPage == 1) {
                findViewById<Button>(R.id.btn_toolbar_submit).isEnabled = it.enabled
              }
            }
            is ReplyEvent -> {
              // A reply from the current page moves the wizard forward one step.
              movePage(false)
            }
            is VisibilityState -> {
              if (currentPage == 2) {
                findViewById<Button>(R.id.btn_toolbar_submit).isEnabled = it.active
              }
            }
            is ErrorEvent -> {
              // A failure on the last page still completes the flow, while on earlier pages the
              // wizard advances just as it would after a reply.
              if (currentPage == 2) {
                onSubmitComplete()
              } else {
                movePage(false)
              }
            }
          }
        }
  }

  /**
   * With no pending login callback the user goes to the main screen; otherwise the callback runs
   * and a RefreshEvent is posted before this activity closes.
   */
  private fun onSubmitComplete() {
    if (loginHandler.callback == null) {
      MainActivity.start(this)
      finish()
    } else {
      loginHandler.callback?.invoke()
      EventBus.post(RefreshEvent())
      finish()
    }
  }

  /**
   * Going forward always disables submit until the new page reports that it may be enabled. Going
   * back from page 1 or 2 re-enables it: back on page 2 enables submit, sets currentPage to 1 and
   * shows page 1.
   */
  private fun movePage(back: Boolean) {
    var canReachPage: Boolean = back
    // Going back from the first page keeps the submit state and stays on that page
    if (canReachPage) {
      // Setting currentPage to 1 makes the pre-decrement below yield 0, so setCurrentItem targets
      // the page already on show.
      when (currentPage) {
        0 -> {
          currentPage = 1
          canReachPage = findViewById<Button>(R.id.btn_toolbar_submit).isEnabled
        }
      }
    }
    findViewById<Button>(R.id.btn_toolbar_submit).isEnabled = canReachPage
    // The pre-increment or pre-decrement updates currentPage before the pager reads it, so the two
    // agree.
    findViewById<LockableViewPager>(R.id.view_pager).setCurrentItem(if (back) --currentPage else ++currentPage, true)
    updateToolbar()
  }

  /**
   * Redraws the toolbar from currentPage alone: the Done text shows only on page 2, and the back
   * button is hidden on page 0.
   */
  private fun updateToolbar() {
    findViewById<Button>(R.id.btn_toolbar_submit)
        .setText(if (currentPage == 2) R.string.done else R.string.continue_action)
    findViewById<View>(R.id.btn_toolbar_back).setVisible(currentPage != 0)

    findViewById<TextView>(R.id.tv_toolbar_title).setText(titleResIds[currentPage])

    // Page 1 marks topic with ic_right and highlights country. Page 2 marks country with ic_right
    // and highlights people. Any other page resets both icons to ic_right_full and clears both
    // selections.
    when (currentPage) {
      1 -> {
        findViewById<ImageView>(R.id.iv_topic).setImageResource(R.drawable.ic_right)
        findViewById<TextView>(R.id.tv_country).isSelected = true
        findViewById<ImageView>(R.id.iv_country).setImageResource(R.drawable.ic_right_full)
        findViewById<TextView>(R.id.tv_people).isSelected = false
      }
      2 -> {
        findViewById<ImageView>(R.id.iv_country).setImageResource(R.drawable.ic_right)
        findViewById<TextView>(R.id.tv_people).isSelected = true
      }
      else -> {
        findViewById<ImageView>(R.id.iv_topic).setImageResource(R.drawable.ic_right_full)
        findViewById<TextView>(R.id.tv_people).isSelected = false
        findViewById<ImageView>(R.id.iv_country).setImageResource(R.drawable.ic_right_full)
        findViewById<TextView>(R.id.tv_country).isSelected = false
      }
    }
  }

  /**
   * System back goes through movePage instead of the default, so on page 0 it stays in the wizard
   * rather than closing the activity.
   */
  override fun onBackPressed() {
    movePage(true)
  }
}
