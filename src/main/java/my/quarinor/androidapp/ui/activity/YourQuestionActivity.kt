/*
 * Loads the signed-in user's questions from the API in batches of 10 and shows them in a
 * data-bound list. onCreate wires the toolbar and the list binding, then requests offset 0. Scroll
 * events request the next batch, using the current item count as the start offset. The loadingMore
 * flag is shared by the scroll handler and loadPage: it allows one load-more request at a time and
 * keeps those loads from hiding the list behind the full-screen progress bar.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_your_question.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.binding.YourQuestionActivityBinding
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.QuestionSummaryItem
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

/**
 * Shows the questions asked by the signed-in user, loaded page by page.
 */
class YourQuestionActivity : BaseActivity() {

    private lateinit var binding: YourQuestionActivityBinding

    /**
     * Set to true only by the scroll handler and reset when a request succeeds or fails, so
     * further scroll triggers are ignored until the pending load-more finishes.
     */
    private var loadingMore = false

    private val items = QuestionItems()

    companion object {

        // A null context starts nothing.
        fun start(context: Context?) {
            context?.let {
                context.startActivity(Intent(context, YourQuestionActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupListeners runs, because that method passes the view
        // model to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_your_question)

        setupListeners()
        loadPage(0)
    }

    private fun setupListeners() {
        btn_toolbar_back.setOnClickListener {
            finish()
        }

        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionLabel, AnalyticsTracker.yourQuestionScreen)
            AskQuestionActivity.start(this@YourQuestionActivity)
        }

        binding.setViewModel(items)

        recycler_view.isNestedScrollingEnabled = false
        setupPagination()
    }

    private fun loadPage(page: Int) {
        // startFrom is an item offset, not a page index: callers pass 0 or the number of items
        // already shown. Results are observed on the main thread because both callbacks touch
        // views, and the subscription ends on DESTROY.
        quarinorApi.getQuestionsOfUser(userUtil.getJwt(), startFrom = page, recordCount = 10, authorId = userUtil.getUser().user?.id, platformId = userUtil.getLocationType(), lang = userUtil.getLanguageCode(), cookieId = userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Only first loads and retries hide the empty view and show the progress bar.
                    // Load-more requests leave the visible list alone.
                    if (!loadingMore) {
                        lyt_empty.setGone(true)
                        progress_bar.setGone(false)
                    }
                }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    loadingMore = false

                    progress_bar.setGone(true)
                    addQuestions(it.data)
                    lyt_content.setGone(false)
                }, {
                    Timber.e(it)
                    loadingMore = false

                    progress_bar.setGone(true)
                    // A failed load-more is only logged. The error view appears only when nothing
                    // has been loaded yet.
                    if (items.items.isEmpty()) {
                        showError(it)
                    }
                })
    }

    inner class QuestionItems {

        val items: ObservableList<QuestionSummaryItem> = ObservableArrayList()

        private val itemListener = object : QuestionSummaryItem.QuestionSummaryItemCallback {
            override fun onQuestionSummaryClick(item: QuestionSummaryItem, question: Question) {
                QuestionDetailActivity.start(this@YourQuestionActivity, question)
            }

        }

        /**
         * Every row is bound with its item and the one shared listener, so a click opens the
         * detail screen for that row's question.
         */
        val itemBinding: ItemBinding<QuestionSummaryItem> = ItemBinding.of<QuestionSummaryItem>(BR.item, R.layout.item_your_question)
                .bindExtra(BR.listener, itemListener)
    }

    private fun addQuestions(list: List<Question>?) {
        // A null list adds nothing. New items are appended, so earlier batches stay in the list.
        if (list != null) {
            for (topic in list) {
                items.items.add(QuestionSummaryItem(topic))
            }
        }
    }

    private fun setupPagination() {
        // A scroll triggers a load when the last visible position is within three of the end. For
        // example, with 10 items the threshold is max(0, 10 − 1 − 2) = 7, so seeing position 7
        // loads offset 10. With no items the threshold is 0.
        RxRecyclerView.scrollEvents(recycler_view)
                .filter { !loadingMore }
                .distinctUntilChanged()
                .map { (recycler_view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() }
                .filter { it >= Math.max(0, items.items.size - 1 - 2) }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!loadingMore) {
                        // The flag is set before the request starts, so later scroll events are
                        // dropped by the first filter.
                        loadingMore = true
                        loadPage(items.items.size)
                    }
                }
    }

    private fun showError(e: Throwable) {
        // A "No record" message is treated as an empty result. It shows only a message, with no
        // title and no retry button.
        if (e.getUserMessage().contains("No record")) {
            tv_empty_view_title.setGone(true)
            tv_empty_view_message.setText(R.string.error_empty_other_question)
            btn_empty_view_action.setGone(true)
        } else {
            if (e.isNetworkError()) {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = e.getUserMessage()
            }

            btn_empty_view_action.setText(R.string.error_retry)
            btn_empty_view_action.setOnClickListener {
                // The retry reloads from offset 0. That is correct here, because this view is
                // shown only when the list is empty.
                loadPage(0)
            }

            tv_empty_view_title.setGone(false)
            btn_empty_view_action.setGone(false)
        }
        lyt_empty.setGone(false)
    }
}
