/*
 * Hosts three tab fragments in separate containers and switches tabs only by hiding the containers
 * of the unselected ones, so every fragment stays added. The bottom navigation drives updateTabs,
 * which restyles the item titles and toggles container visibility, and getCurrentTab reads the
 * current tab back from that visibility. A badge inserted into the second navigation item shows
 * the unread count, which is fetched on resume and on each ReportEvent. Back presses go through a
 * subject, and the activity finishes only on a second press within two seconds. Startup also
 * registers the device with the backend and with Firebase topics.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.v4.app.Fragment
import android.text.SpannableStringBuilder
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessaging
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_main.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.NotificationBaseBinding
import my.quarinor.androidapp.data.model.SubscribeNotificationRequest
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.fragment.HomeFragment
import my.quarinor.androidapp.ui.fragment.NotificationFragment
import my.quarinor.androidapp.ui.fragment.ProfileFragment
import my.quarinor.androidapp.ui.view.CustomTypefaceSpan
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.LoginEvent
import my.quarinor.androidapp.util.events.ReportEvent
import my.quarinor.androidapp.util.events.TabIndex
import my.quarinor.androidapp.util.extensions.addAppPrefix
import my.quarinor.androidapp.util.extensions.isGone
import my.quarinor.androidapp.util.extensions.loadFont
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

  /**
   * Stays null until insertBadge runs; updateBadge uses safe calls, so it does nothing before
   * then.
   */
  private var badgeBinding: NotificationBaseBinding? = null
  /**
   * Each back press is emitted here instead of using the default handling; setupExitDebounce
   * decides whether to finish.
   */
  private val backPressSubject = PublishSubject.create<Boolean>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_main)

    // After a recreate, the fragments restored from the saved state already fill the containers.
    if (savedInstanceState == null) setupFragments()
    // Must run after setContentView because it reads bottom_navigation's child views; it starts on
    // tab 0, and onRestoreInstanceState corrects this after a recreate.
    setupBottomNavigation()
    observeEvents()
    setupExitDebounce()

    subscribeNotifications()

    // The flag is set only when subscribeNotifications succeeds, so until then every onCreate
    // subscribes to the topics again.
    if (!userUtil.isSubscribedToNotification()) {
      FirebaseMessaging.getInstance().subscribeToTopic("all".addAppPrefix())

      val language = userUtil.getLanguageCode().addAppPrefix()
      FirebaseMessaging.getInstance().subscribeToTopic(language)
    }

    if (userUtil.isLoggedIn()) {
      // The topic name is the logged-in user's id converted to text.
      FirebaseMessaging.getInstance().subscribeToTopic(userUtil.getUser().user?.id.toString())
    }
  }

  private fun setupFragments() {
    // Each container gets its own fragment, committed in its own transaction.
    val homeFragment = HomeFragment.newInstance() as Fragment
    supportFragmentManager.beginTransaction()
        .replace(R.id.home_container, homeFragment)
        .commit()
    supportFragmentManager.beginTransaction()
        .replace(R.id.notification_container, NotificationFragment.newInstance() as Fragment)
        .commit()
    supportFragmentManager.beginTransaction()
        .replace(R.id.profile_container, ProfileFragment.newInstance() as Fragment)
        .commit()
  }

  private fun setupBottomNavigation() {
    insertBadge()
    updateTabs(0)
    // Reselecting posts the index derived from container visibility, not from the menu item.
    bottom_navigation.setOnNavigationItemReselectedListener { EventBus.post(TabIndex(getCurrentTab())) }
    // Returning true lets the view mark the item selected; false for an unknown id leaves the
    // selection unchanged.
    bottom_navigation.setOnNavigationItemSelectedListener { item ->
      when(item.itemId) {
        R.id.action_home -> {
          updateTabs(0)
          return@setOnNavigationItemSelectedListener true
        }

        R.id.action_notification -> {
          updateTabs(1)
          return@setOnNavigationItemSelectedListener true
        }

        R.id.action_profile -> {
          updateTabs(2)
          return@setOnNavigationItemSelectedListener true
        }

        else -> return@setOnNavigationItemSelectedListener false
      }
    }
  }

  private fun observeEvents() {
    // Setting selectedItemId on LoginEvent goes through the selected listener, so the home
    // container is shown as well; the subscription ends on DESTROY.
    EventBus.events
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe { o ->
          when (o) {
            is ReportEvent -> fetchUnreadNotifications()
            is LoginEvent -> bottom_navigation.selectedItemId = R.id.action_home
          }
        }
  }

  private fun insertBadge() {
    // Adds the unread badge view to the notification tab item
    val bottomNavigationView: BottomNavigationMenuView = bottom_navigation.getChildAt(0) as BottomNavigationMenuView
    val menuItemView: BottomNavigationItemView = bottomNavigationView.getChildAt(1) as BottomNavigationItemView
    // Not attached on inflate; the menu view only supplies layout params, and the badge is added
    // to the item view below.
    badgeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_notification_badge, bottomNavigationView, false)
    menuItemView.addView(badgeBinding?.root)
  }

  private fun updateTabs(selectedTab: Int) {
    updateTabFonts(selectedTab)
    updateTabContainers(selectedTab)
  }

  private fun updateTabFonts(selectedTab: Int) {
    // Both fonts are loaded on each call; a font that fails to load falls back to
    // Typeface.DEFAULT.
    val myriadProBold = loadFont(R.font.myriad_pro_bold)
    val myriadProRegular = loadFont(R.font.myriad_pro_regular)

    for (i in 0 until bottom_navigation.getMenu().size()) {
      // For selectedTab 1, item 1 gets the bold font and items 0 and 2 get the regular one.
      val isSelectedItem = i == selectedTab

      val font = (if (isSelectedItem) myriadProBold else myriadProRegular) ?: Typeface.DEFAULT
      val customTypefaceSpan = CustomTypefaceSpan(font)
      val menuItem = bottom_navigation.menu.getItem(i)
      val menuTitle = menuItem.title
      val builder = SpannableStringBuilder(menuTitle)
      builder.setSpan(customTypefaceSpan, 0, builder.length, 0)
      menuItem.title = builder
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // The bottom navigation restores its selected item here, so the containers follow it.
    updateTabs(when (bottom_navigation.selectedItemId) {
      R.id.action_notification -> 1
      R.id.action_profile -> 2
      else -> 0
    })
  }

  override fun onResume() {
    super.onResume()
    // Logged-out users never fetch, so the badge keeps whatever it last showed.
    if (userUtil.isLoggedIn()) fetchUnreadNotifications()
  }

  private fun fetchUnreadNotifications() {
    quarinorApi
        .getUnreadNotification(userUtil.getJwt() ?: "", userUtil.getCookieId())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({ response ->
          updateBadge(response.unreadTotal ?: 0)
        }, {
          // On any error the badge is hidden by passing 0.
          Timber.e(it)
          updateBadge(0)
        })
  }

  private fun updateBadge(count: Int) {
    // For example, 150 shows the max_notification string, 42 shows "42", and 0 or less hides the
    // badge.
    badgeBinding?.tvBadge?.text = if (count >= 100) getString(R.string.max_notification) else count.toString()
    badgeBinding?.tvBadge?.setGone(count <= 0)
  }

  private fun updateTabContainers(selectedTab: Int) {
    // For 0 to 2 exactly one container is visible; any other value hides all three.
    home_container.setGone(selectedTab != 0)
    notification_container.setGone(selectedTab != 1)
    profile_container.setGone(selectedTab != 2)
  }

  private fun getCurrentTab(): Int {
    // Checked in order, so if no container is visible the result is 2.
    return when {
      !home_container.isGone() -> 0
      !notification_container.isGone() -> 1
      else -> 2
    }
  }

  /**
   * debounce merges presses less than 100 ms apart into one. timeInterval then measures the gap to
   * the previous debounced press; the first press always shows the warning.
   */
  private fun setupExitDebounce() {
    // This is shared by all emissions through the closure. The first interval is measured from
    // subscription, so it is forced to count as slow. For presses at 0 and 1500 ms, the debounced
    // items come about 1500 ms apart, which is under 2000, so the activity finishes.
    var isFirstPress = true
    // A second back press within 2 seconds of the previous one closes the activity
    backPressSubject
        .debounce(100, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .timeInterval(TimeUnit.MILLISECONDS)
        .map { val quick = !isFirstPress && it.time() < 2000; isFirstPress = false; quick }
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe {
          if (it) finish()
          else Toast.makeText(this, getString(R.string.exit_back_press_message), Toast.LENGTH_SHORT).show()
        }
  }

  /**
   * Sends the JWT, device id and cookie id; a failure is only logged and leaves the subscribed
   * flag unset.
   */
  private fun subscribeNotifications() {
    quarinorApi.subscribeNotification(
        SubscribeNotificationRequest(userUtil.getJwt(), userUtil.getDeviceId(), cookieId = userUtil.getCookieId()))
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe({
          userUtil.setSubscribedToNotification(true)
        }, {
          Timber.e(it)
        })
  }

  override fun onBackPressed() {
    // super is not called, so only the exit stream can close the activity on back.
    backPressSubject.onNext(true)
  }

  companion object {
    fun start(context: Context?) {
      // A null context makes this do nothing.
      context?.run {
        val intent = Intent(context, MainActivity::class.java).apply {
          // Clearing the task leaves MainActivity as the only activity in it.
          flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
      }
    }
  }
}
