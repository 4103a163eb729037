/*
 * Lists the current user's answers in a data-bound recycler view, loading them in batches, and
 * opens a question's detail when an answer is tapped. onCreate binds the AnswerList holder to the
 * layout and then requests the first batch, and each response appends items to that holder's
 * observable list, which the binding adapter displays. Scroll events near the end of the list
 * request further batches. The isLoading flag, shared by the scroll observer and the request
 * callbacks, stops a new scroll-triggered request while one is pending. A failure shows the empty
 * view only while no answers are listed.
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
import kotlinx.android.synthetic.main.activity_your_answer.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.YourAnswerBinding
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.UserAnswer
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.UserAnswerItem
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import kotlin.math.max
import timber.log.Timber

class YourAnswerActivity : BaseActivity() {

    private lateinit var binding: YourAnswerBinding
    /**
     * Set only by the scroll observer before a paged request and cleared by both request
     * callbacks; while true, scroll events are ignored and the first-load spinner is skipped.
     */
    private var isLoading: Boolean = false
    private val answers = AnswerList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_your_answer)
        setupViews()
        loadAnswers()
    }

    private fun setupViews() {
        btn_toolbar_back.setOnClickListener { finish() }

        this.btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(
                AnalyticsTracker.askQuestionLabel, AnalyticsTracker.yourAnswerScreen)
            AskQuestionActivity.start(this@YourAnswerActivity)
        }
        binding.setViewHandler(answers)
        recycler_view.isNestedScrollingEnabled = false

        observeScroll()
    }

    /**
     * Scrolling passes the current item count as page, for example 10 after one full batch, while
     * the requested size stays fixed at 10.
     */
    private fun loadAnswers(page: Int = 0) {
        quarinorApi.getUserAnswer(userUtil.getJwt(), page, 10, userUtil.getUser().user?.id, userUtil.getCookieId())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Only a first load or a retry hides the empty view and shows the spinner; paged
                // loads set isLoading beforehand, so the list stays in view.
                if (!isLoading) {
                    lyt_empty.setGone(true)
                    progress_bar.setGone(false)
                }
            }
            .compose(bindUntilEvent<BaseResponse<List<UserAnswer>>>(ActivityEvent.DESTROY))
            .subscribe({
                isLoading = false
                progress_bar.setGone(true)
                // A null data list adds nothing but still reveals the content layout.
                addAnswers(it.data)
                lyt_content.setGone(false)
            }, {
                Timber.e(it)
                isLoading = false
                progress_bar.setGone(true)

                // Once answers are shown, a failed page load is only logged, and a later scroll
                // can request again because isLoading was cleared.
                if (answers.items.isEmpty()) {
                    showError(it)
                }
            })
    }

    private fun addAnswers(answerList: List<UserAnswer>?) {
        if (answerList == null) {
            return
        }
        for (answer in answerList) {
            answers.items.add(UserAnswerItem(answer))
        }
    }

    private fun showError(it: Throwable) {
        // A message containing "No record" is treated as an empty result rather than an error, so
        // it gets a message-only view with no retry button.
        if (it.getUserMessage().contains("No record")) {
            tv_empty_view_title.setGone(true)
            tv_empty_view_message.setText(R.string.error_empty_other_answer)
            btn_empty_view_action.setGone(true)
        } else {
            if (it.isNetworkError()) {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = it.getUserMessage()
            }
            btn_empty_view_action.setText(R.string.error_retry)
            // A retry starts again from page 0.
            btn_empty_view_action.setOnClickListener { loadAnswers() }
            tv_empty_view_title.setGone(false)
            btn_empty_view_action.setGone(false)
        }
        lyt_empty.setGone(false)
    }

    // Loads the next page once the scrolled-to position nears the end of the list
    private fun observeScroll() {
        RxRecyclerView.scrollEvents(recycler_view)
            .filter { !isLoading }
            .distinctUntilChanged()
            .map { (recycler_view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() }
            .filter { it >= max(0, answers.items.size - 1 - 2) }
            .compose(bindUntilEvent<Int>(ActivityEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Setting the flag before the request makes later scroll events drop out at the
                // first filter until a callback clears it.
                if (!isLoading) {
                    isLoading = true
                    loadAnswers(answers.items.size)
                }
            }
    }

    /**
     * Holds the observable item list and the row binding that the layout's adapter reads through
     * setViewHandler; each row gets a listener that opens the answer's question.
     */
    inner class AnswerList {
        val items: ObservableList<UserAnswerItem> = ObservableArrayList()

        val itemBinding = ItemBinding.of<UserAnswerItem>(BR.item, R.layout.item_your_answer)
                .bindExtra(BR.listener, object : UserAnswerItem.UserAnswerItemCallback {
                    override fun onUserAnswerClick(item: UserAnswerItem, answer: UserAnswer) {
                        // A missing post id falls back to 0.
                        QuestionDetailActivity.launchFromSearch(this@YourAnswerActivity, answer?.postDetails?.getPostId() ?: 0
                                , AnalyticsTracker.otherAnswerScreen)
                    }
                })
    }

    companion object {

        fun start(context: Context?) {
            context?.startActivity(Intent(context, YourAnswerActivity::class.java))
        }
    }
}
