/*
 * Lists the questions the signed-in user follows, fetched from the API ten at a time and appended
 * to an observable list that the layout renders through data binding. The first load runs from
 * onCreate, and later loads are triggered by scroll events once the last visible row nears the end
 * of the list. The loading flag is shared by the scroll observer and the loader, so paging
 * requests don't overlap and the progress bar only appears for non-paging loads. A row tap opens
 * its detail, while the row's other action asks to unfollow and removes the row on success,
 * falling back to an empty-state view when nothing is left.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_followed_question.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.FollowedQuestionBaseBinding
import my.quarinor.androidapp.data.model.FollowQuestionRequest
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.QuestionViewModel
import my.quarinor.androidapp.ui.picker.ConfirmDialog
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class FollowedQuestionActivity : BaseActivity() {

    private lateinit var binding: FollowedQuestionBaseBinding
    private val questionList = QuestionList()
    /**
     * True while a scroll-triggered page request runs; it blocks further scroll requests and keeps
     * the spinner hidden for those loads, and both the success and the error handler reset it.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_followed_question)
        setupClickListeners()
        loadQuestions(0)
    }

    private fun setupClickListeners() {
        btn_toolbar_back.setOnClickListener {
            finish()
        }

        btn_toolbar_ask.setOnClickListener {
            //Analytics
            AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionLabel, AnalyticsTracker.followedQuestionScreen)
            AskQuestionActivity.start(this)

        }

        // Binds the question list to the layout, so the rows mirror whatever is in
        // questionList.items.
        binding.setViewModel(questionList)
        recycler_view.isNestedScrollingEnabled = false
        observeScrollLoad()
    }

    /**
     * The argument is sent as the page parameter with a size of 10; onCreate and retry send 0,
     * while the scroll path sends the current item count, for example 10 after the first batch.
     */
    private fun loadQuestions(page: Int) {
        quarinorApi
                .getQuestionsFollowed(userUtil.getJwt(), page, 10, "yes",
                        userUtil.getLocationType(), userUtil.getLanguageCode(), userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Paging loads set loading before subscribing, so only initial and retry loads
                    // hide the empty view and show the spinner.
                    if (!loading) {
                        lyt_empty.setGone(true)
                        progress_bar.setGone(false)
                    }
                }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ questions ->
                    loading = false
                    progress_bar.setGone(true)
                    appendQuestions(questions.data)
                    lyt_content.setGone(false)
                }, { error ->
                    Timber.e(error)
                    loading = false
                    progress_bar.setGone(true)
                    // A failed next page leaves the list as it is and is only logged; the error
                    // view appears only when there is nothing to show.
                    if (questionList.items.isEmpty()) {
                        showLoadError(error)
                    }
                })
    }

    private fun appendQuestions(questions: List<Question>?) {
        // A null data field appends nothing.
        questions?.forEach { question ->
            questionList.items.add(QuestionViewModel(question))
        }
    }

    private fun unfollowQuestion(item: QuestionViewModel?, question: Question?) {
        // The flow continues only when the dialog is confirmed; the request runs on the io
        // scheduler and the result is handled on the main thread, with progress shown before the
        // request and hidden in both outcomes.
        ConfirmDialog(this)
                .setTitleRes(R.string.unfollow)
                .setMessageRes(R.string.unfollow_confirmation_message)
                .showForResult()
                .filter { return@filter it }
                .doOnNext { showProgress() }
                .observeOn(Schedulers.io())
                .flatMap {
                    quarinorApi.followQuestion(
                            userUtil.getJwt(),
                            FollowQuestionRequest(
                                    question?.postId,
                                    "unfollow",
                                    userUtil.getCookieId()
                            )
                    ).toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    hideProgress()
                    // The success text is shown through showErrorAlert.
                    showErrorAlert(R.string.success_unfollow_question)
                    questionList.items.remove(item)
                    // Removing the last followed question switches to the empty state and hides
                    // the list.
                    if (questionList.items.isEmpty()) {
                        showEmptyOtherState()
                        lyt_content.setGone(true)
                    }
                }, { error ->
                    Timber.e(error)
                    hideProgress()
                    showErrorAlert(error.getUserMessage())
                })
    }

    private fun showLoadError(error: Throwable) {
        // An error whose user message contains "No record" is treated as an empty list rather than
        // as a failure.
        if (error.getUserMessage().contains("No record")) {
            showEmptyOtherState()
        } else {
            if (error.isNetworkError()) {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = error.getUserMessage()
            }

            // Retry reloads from page 0; the title and button are made visible again because
            // showEmptyOtherState may have hidden them.
            btn_empty_view_action.setText(R.string.error_retry)
            btn_empty_view_action.setOnClickListener { loadQuestions(0) }
            tv_empty_view_title.setGone(false)
            btn_empty_view_action.setGone(false)
        }

        lyt_empty.setGone(false)
    }

    private fun showEmptyOtherState() {
        // Hides the title and action so that only the empty-list message shows.
        tv_empty_view_title.setGone(true)
        tv_empty_view_message.setText(R.string.error_empty_other_question)
        btn_empty_view_action.setGone(true)
        lyt_empty.setGone(false)
    }

    private fun observeScrollLoad() {
        RxRecyclerView.scrollEvents(recycler_view)
                .filter { !loading }
                .distinctUntilChanged()
                .map {
                    val recyclerView = recycler_view
                    // The cast requires the recycler to use a LinearLayoutManager; any other
                    // manager makes it throw.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // With 10 items, the next page is requested once position 7 or later is
                    // visible (10 - 1 - 2); an empty list reports -1 and never passes the
                    // threshold of 0.
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    return@map lastVisibleItem
                }
                // Request the next page once the list is scrolled near its end
                .filter { it >= Math.max(0, questionList.items.size - 1 - 2) }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!loading) {
                        // Set before the request so the filter above drops further scroll events
                        // until a response clears it.
                        loading = true
                        loadQuestions(questionList.items.size)
                    }
                })
    }

    /**
     * An inner class, so the row listener can start screens from this activity and call its
     * unfollowQuestion.
     */
    inner class QuestionList {
        val items: ObservableList<QuestionViewModel> = ObservableArrayList<QuestionViewModel>()
        private val listener = object : QuestionViewModel.QuestionActionListener {
            override fun onQuestionClick(item: QuestionViewModel, question: Question) {
                QuestionDetailActivity.start(this@FollowedQuestionActivity, question)
            }

            override fun onQuestionShare(item: QuestionViewModel, question: Question) {
                // The second row action starts the unfollow flow for that row.
                unfollowQuestion(item, question)
            }
        }
        /**
         * Each row is inflated from item_followed_question, with the view model bound as item and
         * the shared listener as an extra variable.
         */
        val itemBinding = ItemBinding.of<QuestionViewModel>(BR.item, R.layout.item_followed_question)
                .bindExtra(BR.listener, listener)
    }

    companion object Launcher {

        /**
         * Does nothing when the context is null.
         */
        fun start(context: Context?) {
            context?.let {
                context.startActivity(Intent(context, FollowedQuestionActivity::class.java))
            }
        }
    }

}
