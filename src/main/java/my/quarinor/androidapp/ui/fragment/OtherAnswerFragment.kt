/*
 * Lists another user's answers page by page. onViewCreated hands the AnswerItems holder to the
 * data binding, starts listening to scroll events and requests the first page. Each response is
 * turned into UserAnswerItem objects and appended to an observable list for the layout to show,
 * and tapping an item opens that answer's question. Scrolling near the end of the list requests
 * more. loadingFlag is shared by the scroll handler and the request callbacks so that only one
 * load-more request runs at a time. Failures replace the list with an empty-state view only when
 * nothing has been loaded yet.
 */
package my.quarinor.androidapp.ui.fragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.trello.rxlifecycle2.android.FragmentEvent
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_other_answer.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UserAnswer
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.binding.FragmentOtherAnswerBinding
import my.quarinor.androidapp.ui.activity.QuestionDetailActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.UserAnswerItem
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone

class OtherAnswerFragment : BaseFragment() {

    companion object {
        fun newInstance(userId: String?): OtherAnswerFragment {
            return OtherAnswerFragment().apply {
                arguments = Bundle().apply { putString("user_id_key", userId) }
            }
        }
    }

    /**
     * Read lazily from the arguments on first use; null when no user id was supplied.
     */
    private val userId: String? by lazy { arguments?.getString("user_id_key") }

    // Binding
    private lateinit var binding: FragmentOtherAnswerBinding
    /**
     * Only the scroll handler sets this, and both request callbacks clear it; the first fetch from
     * onViewCreated runs without setting it.
     */
    private var loadingFlag = false

    // Model
    private val items = AnswerItems()

    /**
     * An inner class so that the click listener can reach the fragment's context.
     */
    inner class AnswerItems {
        val items: ObservableList<UserAnswerItem> = ObservableArrayList()
        private val listener = object : UserAnswerItem.UserAnswerItemCallback {
            override fun onUserAnswerClick(view: UserAnswerItem, other: UserAnswer) {
                // Uses post id 0 when the answer has no post details.
                QuestionDetailActivity.launchFromSearch(context, other.postDetails?.getPostId() ?: 0,
                        AnalyticsTracker.otherAnswerScreen)
            }
        }
        // Each row binds its UserAnswerItem as BR.item in item_your_answer and gets the shared
        // click listener as BR.listener.
        val itemBinding: ItemBinding<UserAnswerItem> =
                ItemBinding.of<UserAnswerItem>(BR.item, R.layout.item_your_answer).bindExtra(BR.listener, listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOtherAnswerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindItems()
        subscribeScroll()
        fetchAnswers()
    }

    private fun bindItems() {
        binding.setFragment(this.items)
    }

    private fun fetchAnswers(page: Int = 0) {
        // Asks for 10 answers. The user id goes in twice, the second time with an empty string
        // when it is null.
        quarinorApi.getUserAnswer(userUtil.getJwt(), page, 10, userId, userId ?: "", userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The spinner shows and the empty view hides only while the list is empty, so
                    // loading later pages leaves the rows already shown in place.
                    if (items.items.isEmpty()) {
                        progress_bar.setGone(false)
                        lyt_empty.setGone(true)
                    }
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        {
                            progress_bar.setGone(true)
                            // Null data adds no rows, but the request still counts as finished.
                            addAnswers(it.data)
                            loadingFlag = false
                        },
                        {
                            Timber.e(it)
                            loadingFlag = false

                            progress_bar.setGone(true)
                            // When rows are already shown, a failed later page is only logged.
                            if (items.items.isEmpty()) {
                                showError(it)
                            }
                        }
                )
    }

    private fun addAnswers(list: List<UserAnswer>?) {
        list?.forEach { items.items.add(UserAnswerItem(it)) }
    }

    private fun showError(e: Throwable) {
        if (e.isNetworkError()) {
            tv_empty_view_title.setText(R.string.error_internet_connection_title)
            tv_empty_view_message.setText(R.string.error_internet_connection_message)
            btn_empty_view_action.setText(R.string.error_retry)
            // Retry starts again from page 0.
            btn_empty_view_action.setOnClickListener { fetchAnswers() }
        } else if (e.getUserMessage().contains("No record")) {
            tv_empty_view_title.setGone(true)
            tv_empty_view_message.setText(R.string.error_empty_other_answer)
            btn_empty_view_action.setGone(true)
        } else {
            tv_empty_view_title.setText(R.string.error_title)
            tv_empty_view_message.text = e.getUserMessage()
            btn_empty_view_action.setText(R.string.error_retry)
            btn_empty_view_action.setOnClickListener { fetchAnswers() }
        }
        lyt_empty.setGone(false)
    }

    // Loads the next page once the list is scrolled near its last items
    private fun subscribeScroll() {
        // Ignores scroll events while a request is running and repeated equal events, then turns
        // each remaining event into the position of the last visible row.
        RxRecyclerView.scrollEvents(recycler_view)
                .filter { !loadingFlag }
                .distinctUntilChanged()
                .map {
                    val manager = recycler_view.layoutManager as LinearLayoutManager
                    return@map manager.findLastVisibleItemPosition()
                }
                .filter { it >= Math.max(0, items.items.size - 1 - 2) }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!loadingFlag) {
                        // Setting the flag before the request makes the earlier filter drop scroll
                        // events until a callback clears it. The current row count is passed as
                        // the page, for example 10 after the first page.
                        loadingFlag = true
                        fetchAnswers(items.items.size)
                    }
                }
    }

}
