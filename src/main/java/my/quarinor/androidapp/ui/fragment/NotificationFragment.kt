/*
 * Shows the signed-in user's notifications as a paged list that can be filtered by type, and lets
 * the user mark them read. When the view is created, the fragment wires up the filter, mark-all
 * and pull-to-refresh controls, listens on the event bus, loads the first page and starts infinite
 * scroll. Each load fetches one page at an offset, merges it with the rows already loaded, and
 * applies the result to the observable list that the layout binds through ItemsHolder. The
 * fragment-wide state is the list, the filterType sent with every request, and the loadingMore
 * flag that lets only one scroll-triggered page load run at a time.
 */
package my.quarinor.androidapp.ui.fragment

import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UpdateNotificationRequest
import my.quarinor.androidapp.data.model.UserNotification
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.binding.FragmentNotificationBinding
import my.quarinor.androidapp.binding.RecyclerBinding
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.OtherProfileActivity
import my.quarinor.androidapp.ui.activity.QuestionDetailActivity
import my.quarinor.androidapp.ui.activity.SignUpActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.NotificationViewModel
import my.quarinor.androidapp.ui.feed.StringPicker
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.RefreshEvent
import my.quarinor.androidapp.util.events.ReportEvent
import my.quarinor.androidapp.util.events.TabIndex
import my.quarinor.androidapp.util.extensions.dpToPx
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

class NotificationFragment : BaseFragment() {

    private lateinit var binding: FragmentNotificationBinding
    /**
     * Set to true by the infinite-scroll subscriber before a page request, and cleared by
     * hideLoading on both success and error, so a failed page does not block later scroll loads.
     */
    private var loadingMore = false
    private val items = ItemsHolder()

    /**
     * Null means no filter; loadNotifications sends it as an empty string.
     */
    private var filterType: String? = null

    companion object {
        fun newInstance(): NotificationFragment = NotificationFragment()
        /**
         * The number of rows before the end at which the next page is requested; with 10 rows,
         * loading starts once the last visible position is at least 10 - 1 - 2 = 7.
         */
        private const val INFINITE_SCROLL_THRESHOLD = 2
        /**
         * The page size of each request; the offset of the next page is the number of rows already
         * held.
         */
        private const val PAGINATION = 10
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeRxBus()
        // The first load runs before scrolling is wired, with offset 0 and refresh false, so its
        // page is appended to the empty list.
        loadNotifications(offset = 0, refresh = false, clearFilter = false)
        setupInfiniteScroll()
    }

    private fun setupClickListeners() {
        // Opens a popup listing the R.array.notification entries; the chosen label is written into
        // tv_type.
        view!!.findViewById<RelativeLayout>(R.id.btn_filter).setOnClickListener { v ->
            val tv = view!!.findViewById<TextView>(R.id.tv_type)
            showFilterMenu(v, tv, resources.getStringArray(R.array.notification).toList())
        }

        view!!.findViewById<Button>(R.id.btn_mark_all).setOnClickListener {
            // Sends id 0 and, on success, marks every row loaded so far as read on the client.
            updateNotification(null, 0, all = true)
        }

        // Gives the layout the ItemsHolder, which supplies both the list and the per-row binding.
        binding.setFragment(items)

        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                .setColorSchemeResources(R.color.quarinor_blue)
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                .setOnRefreshListener { loadNotifications(offset = 0, refresh = true, clearFilter = false) }
    }

    private fun observeRxBus() {
        // The subscription ends at DESTROY_VIEW, so the view!! calls inside the handler only run
        // while the view exists.
        EventBus.events.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe { event ->
            when {
                // When tab index 1 is selected again, the list scrolls back to the top.
                event is TabIndex && event.index == 1 -> {
                    view!!.findViewById<RecyclerView>(R.id.recycler_view).smoothScrollBy(0, 0)
                    view!!.findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
                }
                // Reloads offset 0 without the refresh flag: rows whose ids are already known are
                // updated in place, and any new ones are inserted where the merged list puts them.
                event is RefreshEvent -> loadNotifications(offset = 0, refresh = false, clearFilter = false)
            }
        }
    }

    private fun showFilterMenu(anchor: View, tv: TextView, menuItems: List<String>) {
        val menuBinding: RecyclerBinding = DataBindingUtil
                .inflate(layoutInflater, R.layout.menu_string_picker, null, false)
        val view = menuBinding.root

        // The popup is 150dp wide and 36dp tall per entry, so seven entries give 252dp.
        val popupWindow = createPopupWindow(view, anchor, menuItems.size)

        val viewModel = StringPicker()
        menuBinding.setViewModel(viewModel)

        // Each entry dismisses the popup, shows its label, empties the list, sets the filter from
        // its position, and reloads from offset 0.
        menuItems.forEachIndexed { index, item ->
            viewModel.items.add(
                    StringPicker.StringPickerItem(item, View.OnClickListener {
                        popupWindow.dismiss()
                        tv.text = item
                        // Emptying the list first keeps the previous filter's rows out of the
                        // merge, and makes doOnSubscribe show the full-screen progress bar.
                        items.items.clear()
                        setFilterType(index)
                        loadNotifications(offset = 0, refresh = false, clearFilter = true)
                    }))
        }
    }

    private fun createPopupWindow(view: View, anchor: View, size: Int): PopupWindow {
        val width = Resources.getSystem().dpToPx(150f).roundToInt()
        val height = Resources.getSystem().dpToPx(36f).roundToInt() * size
        val popupWindow = PopupWindow(view, width, height)
        // A background is set together with isOutsideTouchable so that a touch outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(anchor)
        return popupWindow
    }

    private fun setFilterType(index: Int) {
        filterType =
        when (index) {
            // The index is the position in R.array.notification. Index 0 sends a null type, which
            // means no filter (sent as an empty filter_by). An index past 6 keeps the current filter.
            0 -> null
            1 -> "question"
            2 -> "answer"
            3 -> "comment"
            4 -> "like"
            5 -> "request"
            6 -> "follower"
            else -> filterType
        }
    }

    private fun loadNotifications(offset: Int, refresh: Boolean, clearFilter: Boolean) {
        // When logged out, no request is made. The login and register prompt is shown and mark-all
        // stays disabled.
        if (!userUtil.isLoggedIn()) {
            hideLoading()
            showEmptyLoginState()
            view!!.findViewById<Button>(R.id.btn_mark_all).isEnabled = false
            return
        }

        // Requests one page of PAGINATION rows at the given offset. The merge runs in map after
        // observeOn, so it reads the live list on the main thread.
        quarinorApi
                .getNotifications(userUtil.getJwt(),
                        offset,
                        PAGINATION,
                        filterType ?: "",
                        userUtil.getCookieId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> mergeNotifications(response.data, refresh, clearFilter) }
                .doOnSubscribe {
                    // The full-screen progress bar appears only for an empty list that is not
                    // being pulled to refresh, so existing rows and the refresh spinner are never
                    // covered.
                    if (items.items.isEmpty() && !view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing()) {
                        view!!.findViewById<MaterialProgressBar>(R.id.progress_bar).setGone(false)
                        view!!.findViewById<LinearLayout>(R.id.lyt_empty).setGone(true)
                    }
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe({ result ->
                    hideLoading()
                    updateItems(result)
                    view!!.findViewById<LinearLayout>(R.id.lyt_empty).setGone(true)
                    view!!.findViewById<Button>(R.id.btn_mark_all).isEnabled = true
                }, { t ->
                    Timber.e(t)
                    hideLoading()
                    // An error is shown only when nothing is loaded; a failed later page keeps the
                    // existing rows and is only logged.
                    if (items.items.isEmpty()) showError(t)
                    view!!.findViewById<Button>(R.id.btn_mark_all).isEnabled = false
                })
    }

    /**
     * On success, posts a ReportEvent and marks the row read locally (or every row when all is
     * set). Failures are only logged, so the row stays unread. Bound to DESTROY rather than
     * DESTROY_VIEW.
     */
    private fun updateNotification(item: NotificationViewModel?, id: Int?, all: Boolean = false) {
        quarinorApi.updateNotification(userUtil.getJwt(), UpdateNotificationRequest(id))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    EventBus.post(ReportEvent())
                    if (all)
                        items.items.forEach { it.read = true }
                    else
                        item?.read = true
                }, { Timber.e(it) })
    }

    /**
     * Called after every load outcome; clearing loadingMore here reopens the infinite-scroll gate.
     */
    private fun hideLoading() {
        loadingMore = false
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        view!!.findViewById<MaterialProgressBar>(R.id.progress_bar).setGone(true)
    }

    /**
     * Both buttons clear loginHandler.callback before starting the login or sign-up screen.
     */
    private fun showEmptyLoginState() {
        view!!.findViewById<ImageView>(R.id.iv_empty_view_image).setImageResource(R.drawable.ic_no_notification)
        view!!.findViewById<ImageView>(R.id.iv_empty_view_image).setGone(false)
        view!!.findViewById<TextView>(R.id.tv_empty_view_title).setText(R.string.error_empty_notification)
        view!!.findViewById<TextView>(R.id.tv_empty_view_message).setText(R.string.error_no_login_notification_message)
        view!!.findViewById<Button>(R.id.btn_empty_view_action).setGone(false)
        view!!.findViewById<Button>(R.id.btn_empty_view_action).setText(R.string.login)
        view!!.findViewById<Button>(R.id.btn_empty_view_action).setOnClickListener {
            loginHandler.callback = null
            LoginEmailActivity.start(requireActivity())
        }
        view!!.findViewById<Button>(R.id.btn_empty_view_subaction).setGone(false)
        view!!.findViewById<Button>(R.id.btn_empty_view_subaction).setText(R.string.register)
        view!!.findViewById<Button>(R.id.btn_empty_view_subaction).setOnClickListener {
            loginHandler.callback = null
            SignUpActivity.start(requireActivity())
        }
        view!!.findViewById<LinearLayout>(R.id.lyt_empty).setGone(false)
    }

    private fun showError(throwable: Throwable) {
        val msg = throwable.getUserMessage()
        when {
            // These messages are matched case-insensitively and treated as an empty result rather
            // than a failure, with no action buttons. This check runs before the network check.
            msg.contains("No record", true) || msg.contains("No notification found", true) -> {
                view!!.findViewById<ImageView>(R.id.iv_empty_view_image)
                        .setImageResource(R.drawable.ic_no_notification)
                view!!.findViewById<ImageView>(R.id.iv_empty_view_image).setGone(false)
                view!!.findViewById<TextView>(R.id.tv_empty_view_title).setText(R.string.error_empty_notification)
                view!!.findViewById<TextView>(R.id.tv_empty_view_message).setText(R.string.error_empty_notification_message)
                view!!.findViewById<Button>(R.id.btn_empty_view_action).setGone(true)
                view!!.findViewById<Button>(R.id.btn_empty_view_subaction).setGone(true)

            }
            // Network and other errors both get a retry button that reloads from offset 0.
            throwable.isNetworkError() -> {
                view!!.findViewById<TextView>(R.id.tv_empty_view_title)
                        .setText(R.string.error_internet_connection_title)
                view!!.findViewById<TextView>(R.id.tv_empty_view_message)
                        .setText(R.string.error_internet_connection_message)
                view!!.findViewById<ImageView>(R.id.iv_empty_view_image).setGone(true)
                view!!.findViewById<Button>(R.id.btn_empty_view_action).setText(R.string.error_retry)
                view!!.findViewById<Button>(R.id.btn_empty_view_action).setOnClickListener {
                    loadNotifications(offset = 0, refresh = false, clearFilter = false)
                }
                view!!.findViewById<Button>(R.id.btn_empty_view_action).setGone(false)
                view!!.findViewById<Button>(R.id.btn_empty_view_subaction).setGone(true)
            }
            else -> {
                view!!.findViewById<TextView>(R.id.tv_empty_view_title).setText(R.string.error_title)
                view!!.findViewById<TextView>(R.id.tv_empty_view_message).text = msg
                view!!.findViewById<ImageView>(R.id.iv_empty_view_image).setGone(true)
                view!!.findViewById<Button>(R.id.btn_empty_view_action).setText(R.string.error_retry)
                view!!.findViewById<Button>(R.id.btn_empty_view_action).setOnClickListener {
                    loadNotifications(offset = 0, refresh = false, clearFilter = false)
                }
                view!!.findViewById<Button>(R.id.btn_empty_view_action).setGone(false)
                view!!.findViewById<Button>(R.id.btn_empty_view_subaction).setGone(true)
            }
        }
        view!!.findViewById<LinearLayout>(R.id.lyt_empty).setGone(false)
    }

    // On refresh the loaded notifications go first, otherwise they are appended; duplicates by id are dropped.
    private fun mergeNotifications(newItems: List<UserNotification>?, refresh: Boolean, clearFilter: Boolean): List<NotificationViewModel> {
        // With loaded rows [A, B] and a page [B', C], appending gives [A, B, B', C], and
        // distinctBy keeps the first of each id: [A, B, C]. A refresh gives [B', C, A, B], which
        // becomes [B', C, A]. All rows with a null notification or id share one key, so only the
        // first of them survives.
        val data = items.items.toMutableList()
        val newData = mutableListOf<NotificationViewModel>()
        newItems?.forEach { item -> newData.add(NotificationViewModel(item)) }
        return if (refresh) {
            newData.addAll(data)
            newData.distinctBy { it.notification?.id }
        } else {
            data.addAll(newData)
            data.distinctBy { item -> item.notification?.id }
        }
    }

    /**
     * Matches by id against the live list. Known ids are updated in place so their bound rows
     * refresh. Unknown ids are inserted at their position in data.
     */
    private fun updateItems(data: List<NotificationViewModel>?) {
        // With live rows [A, B] and data [N, A, B], N is inserted at 0, while A and B get their
        // notification replaced without moving. This method never removes rows; only the filter
        // change in showFilterMenu does.
        data?.forEachIndexed { index, feedItem ->
            val item = items.items.firstOrNull { it.notification?.id == feedItem.notification?.id }
            if (item == null) items.items.add(index, feedItem)
            else item.notification = feedItem.notification
        }
    }

    /**
     * Emits only while no page is loading. findLastVisibleItemPosition returns -1 when nothing is
     * visible, so an empty list never passes the threshold check, because the bound there is at
     * least 0.
     */
    private fun setupInfiniteScroll() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view)
                .scrollEvents()
                .filter { !loadingMore }
                .map {
                    (view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager)
                            .findLastVisibleItemPosition()
                }
                .filter { lastVisibleItemPosition ->
                    lastVisibleItemPosition >= max(0, items.items.size - 1 - INFINITE_SCROLL_THRESHOLD)
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // loadingMore is checked again and set before the request, so scroll events
                    // already past the first filter cannot start a second load.
                    if (!loadingMore) {
                        loadingMore = true
                        // Uses the current row count as the offset, so the next page starts right
                        // after the loaded rows.
                        loadNotifications(offset = items.items.size, refresh = false, clearFilter = false)
                    }
                }, { Timber.e(it) })
    }

    /**
     * Declared inner so that its listener can call the fragment's updateNotification and
     * requireActivity.
     */
    inner class ItemsHolder {
        val items: ObservableList<NotificationViewModel> = ObservableArrayList()

        private val listener = object : ItemListener {
            // Marks the row read, then opens the question for post notifications with a non-zero
            // postId, or the other user's profile (by refId) for user notifications. Any other
            // kind is only marked read.
            override fun onItemClick(item: NotificationViewModel, notification: UserNotification?) {
                updateNotification(item, notification?.id)
                if (notification?.isPostNotification() == true) {
                    if (notification.postId != 0) QuestionDetailActivity.start(
                            requireActivity(),
                            notification.postId,
                            AnalyticsTracker.notificationScreen)
                } else if (notification?.isUserNotification() == true) {
                    OtherProfileActivity.start(requireActivity(), notification.refId)
                }
            }

            override fun onMarkRead(item: NotificationViewModel, notification: UserNotification?) {
                updateNotification(item, notification?.id)
            }
        }
        /**
         * Each row inflates item_notification, receiving the view model as the item variable and
         * this listener as the listener variable.
         */
        val itemBinding: ItemBinding<NotificationViewModel> = ItemBinding.of<NotificationViewModel>(BR.item, R.layout.item_notification)
                .bindExtra(BR.listener, listener)
    }

    /**
     * The callbacks that each notification row calls through its bound listener variable.
     */
    interface ItemListener {
        fun onItemClick(item: NotificationViewModel, notification: UserNotification?)
        fun onMarkRead(item: NotificationViewModel, notification: UserNotification?)
    }
}
