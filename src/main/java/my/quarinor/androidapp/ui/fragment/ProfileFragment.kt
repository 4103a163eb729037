/*
 * Shows either the signed-in user's profile, with a header and a three-tab pager, or a no-login
 * panel with login, sign-up and social links. updateLoginState chooses between the two when the
 * view is created and again on every RefreshEvent. When the user is logged in, it binds the cached
 * user at once and then fetches from the server, which recaches and rebinds the user on success.
 * Tapping an empty header field switches the pager to the About tab and posts a ListPosition.
 * Tapping the picture runs a pick, encode, upload and refetch chain that ends by posting
 * PurchaseEvent, so subscribers rebind from the cache. Widgets are looked up through view!!, so
 * these methods must run only while the fragment's view exists.
 */
package my.quarinor.androidapp.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.view.menu.MenuPopupHelper
import android.support.v7.widget.PopupMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.kogitune.activity_transition.ActivityTransitionLauncher
import com.makeramen.roundedimageview.RoundedImageView
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.UpdateUserProfileRequest
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.activity.AskQuestionActivity
import my.quarinor.androidapp.ui.activity.EarningReportActivity
import my.quarinor.androidapp.ui.activity.FollowerActivity
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.SearchActivity
import my.quarinor.androidapp.ui.activity.SignUpActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.picker.ImagePickerDialog
import my.quarinor.androidapp.ui.view.AspectRatioImageView
import my.quarinor.androidapp.ui.view.LockableViewPager
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.FocusState
import my.quarinor.androidapp.util.events.ListPosition
import my.quarinor.androidapp.util.events.PurchaseEvent
import my.quarinor.androidapp.util.events.RefreshEvent
import my.quarinor.androidapp.util.extensions.encodeImageToBase64
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.loadColor
import my.quarinor.androidapp.util.extensions.loadFont
import my.quarinor.androidapp.util.extensions.loadImage
import my.quarinor.androidapp.util.extensions.openAppSettings
import my.quarinor.androidapp.util.extensions.openInApp
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class ProfileFragment : BaseFragment() {
  companion object {
    /**
     * String resource ids for the tab labels, in pager order. Their count sets the number of tabs,
     * the adapter's getCount and the offscreen page limit, so adding a title also needs a matching
     * getItem branch.
     */
    private val tabTitles = intArrayOf(R.string.activity_tab, R.string.about_tab, R.string.settings_tab)
    fun newInstance() = ProfileFragment()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
      inflater.inflate(R.layout.fragment_profile, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs before the subscription below, so the first bind does not wait for a RefreshEvent.
    updateLoginState()

    // The subscription lives until DESTROY. PurchaseEvent rebinds from the cache without a network
    // call, while FocusState refetches from the server. CancelEvent is HomeFragment's: one recreate
    // of the activity serves both (a second would cancel the first one's loads).
    EventBus.events
        .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY))
        .subscribe {
          // Events of any other type match no branch and are ignored.
          when (it) {
            is PurchaseEvent -> bindProfile(userUtil.getUser())
            is FocusState -> loadUser()
            is RefreshEvent -> updateLoginState()
          }
        }
  }

  /* UI Logic */

  private fun updateLoginState() {
    // Only the logged-in branch calls setupTabs, so a user who starts logged out gets no pager
    // adapter until a RefreshEvent arrives after login.
    if (!userUtil.isLoggedIn()) {
      setupToolbar()
      setupLoginButtons()
      view!!.findViewById<RelativeLayout>(R.id.lyt_no_login).setGone(false)
    } else {
      // loadUser starts first, but its result is delivered through observeOn(mainThread), so
      // setupContent's bind of the cached user shows first and the server data replaces it later.
      view!!.findViewById<RelativeLayout>(R.id.lyt_no_login).setGone(true)
      loadUser()
      setupContent()
    }
  }

  /**
   * On success the cache receives UserResponse.empty when data is null, but bindProfile gets the
   * raw null, which shows every empty-field prompt and zero counts. Failures are only logged and
   * leave the current binding as it is.
   */
  private fun loadUser() {
    quarinorApi.getUser(userUtil.getJwt(), userUtil.getCookieId())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent<BaseResponse<UserResponse>>(FragmentEvent.DESTROY))
        .subscribe({
          userUtil.setUser(it.data ?: UserResponse.empty)
          bindProfile(it.data)
        }, { Timber.e(it) })
  }

  private fun setupContent() {
    setupToolbar()
    bindProfile(userUtil.getUser())
    setupTabs()
  }

  /**
   * Runs in both login states, so the logo, search and ask buttons work without a login.
   */
  private fun setupToolbar() {
    view!!.findViewById<ImageView>(R.id.iv_toolbar_logo).setOnClickListener(LogoClickListener)
    view!!.findViewById<RelativeLayout>(R.id.lyt_toolbar_search).setOnClickListener {
      // Opens search with a shared-element transition that starts from the toolbar search icon.
      ActivityTransitionLauncher.with(activity)
          .from(view!!.findViewById<AspectRatioImageView>(R.id.iv_toolbar_search))
          .launch(SearchActivity.newIntent(context!!))
    }
    view!!.findViewById<LinearLayout>(R.id.btn_toolbar_ask).setOnClickListener {
      // The action is stored before the login check, so a logged-out tap leaves it in
      // loginHandler.callback while LoginEmailActivity opens. The no-login buttons below clear it.
      loginHandler.callback = {
        AnalyticsTracker.logCustomEventWithSource(
            AnalyticsTracker.askQuestionLabel,
            AnalyticsTracker.profileScreen)
        AskQuestionActivity.start(activity)
      }

      if (!userUtil.isLoggedIn()) LoginEmailActivity.start(context)
      else loginHandler.callback?.invoke()
    }
  }

  /**
   * Accepts null, and every field has a fallback. It can be called again and again, because each
   * call sets texts and replaces the click listeners rather than adding to them. Each listener
   * captures the field values from the time of the bind.
   */
  private fun bindProfile(user: UserResponse?) {
    /* Action buttons */
    view!!.findViewById<ImageView>(R.id.btn_more).apply {
      // Hidden unless isFreelancer() returns true, so a null user or null user.user hides the more
      // button.
      setGone(user?.user?.isFreelancer() != true)
      setOnClickListener { showPopupMenu(it) }
    }

    /* Profile picture */
    loadProfilePicture(user?.profile?.picture)
    view!!.findViewById<RoundedImageView>(R.id.iv_profile_picture).setOnClickListener { startProfileUpdate() }

    /* Name */
    view!!.findViewById<ImageView>(R.id.iv_star)
        .setImageResource(if (user?.profile?.isExpert() == true) R.drawable.ic_star_expert else R.drawable.ic_star_pro)
    // Shown only when isExpertOrPro() is true. The icon is the expert star only for isExpert(), so
    // any other visible case shows the pro star.
    view!!.findViewById<ImageView>(R.id.iv_star).setGone(user?.profile?.isExpertOrPro() != true)
    view!!.findViewById<TextView>(R.id.tv_name).text = user?.user?.name ?: ""

    /* Work */
    val work = user?.profile?.experience
    view!!.findViewById<TextView>(R.id.tv_work).apply {
      // A null or empty value shows a blue prompt that reacts to taps. A filled value shows
      // grey_4f text, and tapping it does nothing.
      text = if (work.isNullOrEmpty()) getString(R.string.profile_empty_work) else work
      setTextColor(this@ProfileFragment.context!!.loadColor(
          if (work.isNullOrEmpty()) R.color.quarinor_blue
          else R.color.grey_4f))
    }.setOnClickListener {
      if (work.isNullOrEmpty()) {
        // Index 1 is the About tab in tabTitles order. Setting currentItem also fires the
        // TabLayoutOnPageChangeListener added in setupTabs, so the tab highlight and fonts follow.
        // Work, education, location and summary post ListPosition 0, 1, 2 and 4.
        view!!.findViewById<LockableViewPager>(R.id.view_pager).currentItem = 1
        EventBus.post(ListPosition(0))
      }
    }

    /* Education */
    val education = user?.profile?.education
    view!!.findViewById<TextView>(R.id.tv_education).apply {
      text = if (education.isNullOrEmpty()) getString(R.string.profile_empty_education) else education
      setTextColor(this@ProfileFragment.context!!.loadColor(
          if (education.isNullOrEmpty()) R.color.quarinor_blue
          else R.color.grey_4f))
    }.setOnClickListener {
      if (education.isNullOrEmpty()) {
        view!!.findViewById<LockableViewPager>(R.id.view_pager).currentItem = 1
        EventBus.post(ListPosition(1))
      }
    }

    /* Location */
    val location = user?.profile?.getLocation()
    view!!.findViewById<TextView>(R.id.tv_location).apply {
      text = if (location.isNullOrEmpty()) getString(R.string.profile_empty_location)
      else String.format(getString(R.string.profile_location_format), location)
      setTextColor(this@ProfileFragment.context!!.loadColor(
          if (location.isNullOrEmpty()) R.color.quarinor_blue
          else R.color.grey_4f))
    }.setOnClickListener {
      if (location.isNullOrEmpty()) {
        view!!.findViewById<LockableViewPager>(R.id.view_pager).currentItem = 1
        EventBus.post(ListPosition(2))
      }
    }

    /* Summary */
    val summary = user?.profile?.summary
    view!!.findViewById<TextView>(R.id.tv_summary).apply {
      text = if (summary.isNullOrEmpty()) getString(R.string.profile_empty_summary) else summary
      setTextColor(this@ProfileFragment.context!!.loadColor(
          if (summary.isNullOrEmpty()) R.color.quarinor_blue
          else R.color.grey_4f))
    }.setOnClickListener {
      if (summary.isNullOrEmpty()) {
        view!!.findViewById<LockableViewPager>(R.id.view_pager).currentItem = 1
        EventBus.post(ListPosition(4))
      }
    }

    /* Follower and Following */
    view!!.findViewById<TextView>(R.id.tv_following).text = (user?.profile?.followingCount ?: 0).toString()
    view!!.findViewById<TextView>(R.id.tv_follower).text = (user?.profile?.followerCount ?: 0).toString()
    view!!.findViewById<LinearLayout>(R.id.lyt_follower).setOnClickListener {
      FollowerActivity.start(activity, false)
    }
    view!!.findViewById<LinearLayout>(R.id.lyt_following).setOnClickListener {
      FollowerActivity.start(activity, true)
    }
  }

  /**
   * MenuBuilder and MenuPopupHelper are restricted support-library classes, hence the suppression.
   * The PopupMenu is never shown itself: it inflates the menu and holds the click listener, and
   * MenuPopupHelper displays that same menu with setForceShowIcon(true) so item icons appear.
   */
  @SuppressLint("RestrictedApi")
  private fun showPopupMenu(view: View) {
    val popupMenu = PopupMenu(view.context, view)
    popupMenu.menuInflater.inflate(R.menu.profile_menu, popupMenu.menu)
    popupMenu.setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.menu_earning_report -> EarningReportActivity.start(context)
      }
      // Returns true for every item, including ones that match no branch.
      true
    }

    val menuPopupHelper = MenuPopupHelper(view.context, popupMenu.menu as MenuBuilder, view)
    menuPopupHelper.setForceShowIcon(true)
    menuPopupHelper.show()
  }

  /**
   * The whole chain is bound until DESTROY. An error ends it, and the next picture tap builds a
   * new dialog and chain.
   */
  private fun startProfileUpdate() {
    val dialog = ImagePickerDialog(context!!)
    // Result -1 from the dialog is dropped, so nothing happens. 0 selects the camera and any other
    // value the gallery. doOnNext runs before the OK filter, so a result of 3 still opens app
    // settings, while the progress indicator is shown only for RESULT_OK.
    dialog.showForResult()
        .filter { it != -1 }
        .flatMap {
          // Either source picks a single image.
          if (it == 0) RxPaparazzo.single(this).usingCamera()
          else RxPaparazzo.single(this).usingGallery()
        }
        .doOnNext {
          if (it.resultCode() == 3) {
            context?.openAppSettings()
          } else if (it.resultCode() == Activity.RESULT_OK) {
            showProgress()
          }
        }
        .filter { it.resultCode() == Activity.RESULT_OK }
        .map { it.data().file.encodeImageToBase64() }
        .observeOn(Schedulers.io())
        .flatMap {
          // The update response is not inspected: any success moves straight on to refetching the
          // user, and only an error stops the chain.
          quarinorApi.updateUserProfile(userUtil.getJwt(), buildUpdateRequest(it)).toObservable()
        }
        .flatMap {
          quarinorApi.getUser(userUtil.getJwt(), userUtil.getCookieId()).toObservable()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent<BaseResponse<UserResponse>>(FragmentEvent.DESTROY))
        .subscribe({
          // showErrorAlert also serves as the success message. PurchaseEvent makes this fragment's
          // own subscriber rebind every field from the user cached just before it.
          hideProgress()
          showErrorAlert(R.string.success_update_profile)
          userUtil.setUser(it.data ?: UserResponse.empty)
          loadProfilePicture(it.data?.profile?.picture)
          EventBus.post(PurchaseEvent())
        }, {
          // hideProgress runs even when the failure happened before showProgress was called.
          Timber.e(it)
          hideProgress()
          handleError(it)
        })
  }

  /**
   * Every field is filled from the cached user, so a picture-only update resends the current
   * profile values, and a null base64 becomes an empty picture.
   */
  private fun buildUpdateRequest(base64: String?): UpdateUserProfileRequest {
    val user = userUtil.getUser()

    return UpdateUserProfileRequest(
        profilepicture = base64 ?: "",
        name = user.user?.name ?: "",
        country = user.profile?.country ?: "",
        state = user.profile?.state ?: "",
        city = user.profile?.city ?: "",
        gender = user.profile?.gender ?: "",
        jobPosition = user.profile?.jobPosition ?: "",
        companyName = user.profile?.companyName ?: "",
        educationLevel = user.profile?.educationLevel ?: "",
        schoolName = user.profile?.schoolName ?: "",
        summary = user.profile?.summary ?: "")
  }

  /**
   * Shared by bindProfile and the upload success path, which refreshes the picture immediately and
   * leaves the other fields to the PurchaseEvent rebind. A null url falls back to
   * ic_avatar_default_big.
   */
  private fun loadProfilePicture(url: String?) {
    view!!.findViewById<RoundedImageView>(R.id.iv_profile_picture).loadImage(url, R.drawable.ic_avatar_default_big)
  }

  /**
   * Network errors get one fixed message. Every other error shows the text from getUserMessage().
   */
  private fun handleError(throwable: Throwable) {
    if (throwable.isNetworkError()) {
      showErrorAlert(R.string.error_internet_connection_message)
    } else {
      throwable.getUserMessage().let { showErrorAlert(it) }
    }
  }

  private fun setupTabs() {
    // A refresh while logged in runs this again, so the old tabs and listeners go first.
    view!!.findViewById<TabLayout>(R.id.tab_layout).apply { clearOnTabSelectedListeners(); removeAllTabs() }
    view!!.findViewById<LockableViewPager>(R.id.view_pager).clearOnPageChangeListeners()
    // A limit equal to the tab count keeps all pages alive. With 3 tabs and the current page at 0,
    // pages 1 and 2 are within 3 of it, so switching tabs keeps each page's state.
    view!!.findViewById<LockableViewPager>(R.id.view_pager).offscreenPageLimit = tabTitles.size
    (0 until tabTitles.size).forEach {
      view!!.findViewById<TabLayout>(R.id.tab_layout).apply {
        addTab(newTab())
        // Each tab uses the item_profile_tab custom view. Tab 0 starts bold because it is selected
        // first, and later font changes come from the tab listener below.
        getTabAt(it)?.setCustomView(R.layout.item_profile_tab)
        getTabAt(it)?.customView?.findViewById<TextView>(R.id.tv_title)?.apply {
          setText(tabTitles[it])
          typeface = this@ProfileFragment.context?.loadFont(
              if (it == 0) R.font.myriad_pro_bold else R.font.myriad_pro_regular)
        }
      }
    }

    view!!.findViewById<LockableViewPager>(R.id.view_pager).apply {
      // childFragmentManager nests the pages under this fragment. The else branch falls back to
      // the activity page, but getCount limits positions to 0 through 2.
      adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
        override fun getItem(position: Int): Fragment? = when (position) {
          0 -> ProfileActivityFragment.newInstance()
          1 -> ProfileAboutFragment.newInstance()
          2 -> ProfileSettingsFragment.newInstance()
          else -> ProfileActivityFragment.newInstance()
        }

        override fun getCount() = tabTitles.size
      }
    }

    view!!.findViewById<TabLayout>(R.id.tab_layout).apply {
      // Syncs in both directions: page changes select the matching tab, and tab selection sets the
      // pager page in onTabSelected.
      view!!.findViewById<LockableViewPager>(R.id.view_pager)
          .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this))
      addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
          tab.customView!!.findViewById<TextView>(R.id.tv_title).apply {
            typeface = this@ProfileFragment.context?.loadFont(R.font.myriad_pro_regular)
          }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
          view!!.findViewById<LockableViewPager>(R.id.view_pager).setCurrentItem(tab.position)
          tab.customView!!.findViewById<TextView>(R.id.tv_title).apply {
            typeface = this@ProfileFragment.context?.loadFont(R.font.myriad_pro_bold)
          }

          // Leaving a page hides any soft keyboard that page had opened.
          UIUtil.hideKeyboard(activity!!)
        }
      })
    }

    // With swiping off, pages change only through tab taps or the empty-field prompts in
    // bindProfile.
    view!!.findViewById<LockableViewPager>(R.id.view_pager).isSwipeable = false
  }

  private fun setupLoginButtons() {
    view!!.findViewById<Button>(R.id.btn_no_login_view_action).setOnClickListener {
      // Clearing the callback stops a stored toolbar action from running after this login.
      loginHandler.callback = null
      LoginEmailActivity.start(context)
    }
    view!!.findViewById<Button>(R.id.btn_no_login_view_subaction).setOnClickListener {
      loginHandler.callback = null
      SignUpActivity.start(context)
    }
    // Each social button passes an app key and two page strings to openInApp. context?. skips the
    // call when the fragment has no context.
    view!!.findViewById<ImageButton>(R.id.follow_us_facebook).setOnClickListener {
      context?.openInApp("facebook",
          getString(R.string.quarinor_facebook_page),
          getString(R.string.quarinor_facebook_page_alt))
    }
    view!!.findViewById<ImageButton>(R.id.follow_us_twitter).setOnClickListener {
      context?.openInApp("twitter",
          getString(R.string.quarinor_twitter),
          getString(R.string.quarinor_twitter_alt))
    }
    view!!.findViewById<ImageButton>(R.id.follow_us_instagram).setOnClickListener {
      context?.openInApp("instagram",
          getString(R.string.quarinor_instagram),
          getString(R.string.quarinor_instagram_alt))
    }
  }
}
