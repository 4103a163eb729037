/*
 * Shows three full-screen onboarding pages in a ViewPager with three indicators and back and next
 * buttons. The page-change listener keeps currentPage and the indicators in step, and both buttons
 * move relative to currentPage. On the last page, next marks onboarding as finished and starts
 * MainActivity in a fresh task.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.Window
import android.view.WindowManager
import kotlinx.android.synthetic.main.activity_onboarding.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.fragment.OnboardingFragment
import my.quarinor.androidapp.util.extensions.setVisible

class OnboardingActivity : BaseActivity() {

  private var currentPage: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    // The title feature and fullscreen flag are set before super.onCreate and setContentView,
    // because window features must be requested before content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN)

    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_onboarding)

    // Sets page 0's state directly, since no page-selected event fires for the initial page.
    updateIndicators(0)
    setupPagerAndButtons()
  }

  private fun setupPagerAndButtons() {
    btn_next.setOnClickListener {
      // 2 is the last index of the three pages declared in getCount.
      if (currentPage < 2) {
        view_pager.setCurrentItem(currentPage + 1, true)
      } else {
        userUtil.setOnboardingFinished(true)
        MainActivity.start(this)
      }
    }

    btn_back.setOnClickListener {
      // The button is hidden on page 0, so the UI never requests an index below 0.
      view_pager.setCurrentItem(currentPage - 1, true)
    }

    view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
      override fun getItem(position: Int): Fragment = OnboardingFragment.newInstance(position)

      // Must stay in step with the three indicators and the last-page check in btn_next.
      override fun getCount(): Int = 3
    }

    view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

      override fun onPageSelected(position: Int) {
        // This is the only place currentPage changes, whether the page moved by a swipe or by a
        // button.
        currentPage = position
        updateIndicators(position)
      }

      override fun onPageScrollStateChanged(state: Int) {}
    })
  }

  private fun updateIndicators(positon: Int) {
    iv_indicator_1.isSelected = positon == 0
    iv_indicator_2.isSelected = positon == 1
    iv_indicator_3.isSelected = positon == 2
    btn_back.setVisible(positon != 0)
  }

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, OnboardingActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
      }
      context.startActivity(intent)
    }
  }
}
