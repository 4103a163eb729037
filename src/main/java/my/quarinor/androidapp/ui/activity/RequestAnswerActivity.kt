/*
 * Shows a paged, searchable list of people for a question and lets the user ask any of them to
 * answer it, or share the question by email, SMS or another app. The companion's start writes the
 * question into the intent as JSON, and the lazy question property reads it back. A single loader,
 * loadPeople, is called from several places: onCreate, search text changes, scrolling near the end
 * of the list and the retry button. All of them feed the observable list that the RecyclerView is
 * bound to. The loading flag is shared between the scroll observer and loadPeople so that page
 * loads do not overlap. A tap on a row goes through ItemClickListener to sendRequest, which marks
 * the row and raises requestCount.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.inputmethod.EditorInfo
import com.google.gson.Gson
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_request_answer.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.binding.RequestAnswerBinding
import my.quarinor.androidapp.data.model.PeopleList
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.model.RequestAnswerRequest
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.PeopleListViewModel as FeedPeopleListViewModel
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.hideKeyboard
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.sendEmail
import my.quarinor.androidapp.util.extensions.sendSms
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.shareToApp
import timber.log.Timber

class RequestAnswerActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Taken lazily from the application instance and used both by start and by the question
         * property of the activity.
         */
        private val gson: Gson by lazy { QuarinorApplication.instance.gson }

        /**
         * A null context makes this a no-op. The extra key must match the one read by the question
         * property.
         */
        fun start(context: Context?, question: Question?) {
            if (context != null) {
                val intent = Intent(context, RequestAnswerActivity::class.java)
                intent.putExtra("question_key", gson.toJson(question))
                context.startActivity(intent)
            }
        }
    }

    /**
     * Parsed once, on first access, from the JSON string that start put into the intent.
     */
    private val question: Question? by lazy {
        gson.fromJson(intent.getStringExtra("question_key"), Question::class.java)
    }

    /**
     * True while a scroll-triggered page load is in flight. It is cleared on success, on error and
     * on reset.
     */
    private var loading = false
    /**
     * Kept so that a reset can dispose the request still in flight before the list is cleared.
     * Otherwise a response for the old keyword could be appended to the new results.
     */
    private var peopleDisposable: Disposable? = null
    /**
     * Counts only successful requests. It is a plain field, so it starts again at zero each time
     * the activity is created.
     */
    private var requestCount = 0
    private val peopleItems = PeopleListViewModel()

    private lateinit var binding: RequestAnswerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<RequestAnswerBinding>(this, R.layout.activity_request_answer)
        setupListeners()
        loadPeople() // initial load
        observeRecyclerScroll()
    }

    private fun setupListeners() {
        // Hands peopleItems to the layout, which takes both the list and the per-row layout and
        // listener from it.
        binding.setRequest(peopleItems)
        btn_toolbar_close.setOnClickListener { onBackPressed() }
        updateRequestCountText()
        // the search action is consumed here and only closes the keyboard
        RxTextView
                .editorActions(et_toolbar_search, { it == EditorInfo.IME_ACTION_SEARCH })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ et_toolbar_search.hideKeyboard() })

        // reload when the search text is cleared or has at least three characters
        RxTextView
                .textChanges(et_toolbar_search)
                .map({ it.length == 0 || it.length >= 3 })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ if (it) loadPeople(reset = true) })
        // The email body uses the "other" share content. With no question the body is null.
        btn_request_email.setOnClickListener {
            val title = getString(R.string.request_email_subject)
            sendEmail(subject = title, body = question?.getShareContent("other"))
        }
        btn_request_sms.setOnClickListener {
            sendSms(body = question?.getShareContent("other"))
        }
        btn_request_twitter.setOnClickListener {
            shareToPlatform("twitter")
        }
        btn_request_facebook.setOnClickListener {
            shareToPlatform("facebook")
        }
        btn_request_whatsapp.setOnClickListener {
            shareToPlatform("whatsapp")
        }
    }

    /**
     * A missing question falls back to an empty message and an empty alternate URL.
     */
    private fun shareToPlatform(platform: String) {
        val message: String = question?.getShareContent(platform) ?: ""
        val alternateUrl: String = question?.getAlternateShareUrl(platform) ?: ""
        this.shareToApp(platform, message, alternateUrl, R.string.share_question)
    }

    private fun updateRequestCountText() {
        // The current requestCount is substituted into the request_count_format resource string.
        tv_toolbar_request_count.text = String.format(getString(R.string.request_count_format), requestCount)
    }

    private fun observeRecyclerScroll() {
        // load the next page once the list is scrolled near its end
        RxRecyclerView.scrollEvents(recycler_view)
                .filter({ !loading })
                .distinctUntilChanged()
                .map({
                    // The cast requires a LinearLayoutManager; any other layout manager throws
                    // ClassCastException here. The filter that follows lets a load start once the
                    // last visible position reaches size minus three. For example, with 10 items,
                    // max(0, 10 - 1 - 2) = 7, so seeing position 7 or later triggers a load.
                    val layoutManager = recycler_view.layoutManager as LinearLayoutManager
                    layoutManager.findLastVisibleItemPosition()
                })
                .filter({ it >= Math.max(0, peopleItems.items.size - 1 - 2) })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading is checked again here because several scroll events can pass the
                    // earlier filter before this flag is set. The current item count becomes the
                    // offset of the next page: with 10 items the next call starts from 10.
                    if (!loading) {
                        loading = true
                        loadPeople(page = peopleItems.items.size)
                    }
                })
    }

    /**
     * The page argument is a record offset, not a page index; each call asks for 10 records. A
     * reset disposes the pending request, clears loading and empties the list, so the response
     * fills a fresh list.
     */
    private fun loadPeople(page: Int = 0, reset: Boolean = false) {
        if (reset) {
            peopleDisposable?.dispose()
            loading = false
            peopleItems.items.clear()
        }

        // The keyword is read from the search field when the call is made, so every load reflects
        // the current search text.
        peopleDisposable = quarinorApi.getPeopleList(
                userUtil.getJwt(),
                question?.categoryId?.toInt(),
                question?.postId,
                startFrom = page,
                recordCount = 10,
                keyword = et_toolbar_search.text.toString(),
                platformId = userUtil.getLocationType(),
                cookieId = userUtil.getCookieId()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The full-screen spinner appears only for a first load into an empty list.
                    // Paging loads run with loading set to true and skip it.
                    if (!loading && peopleItems.items.isEmpty()) {
                        lyt_empty.setGone(true)
                        lyt_empty_people.setGone(true)
                        progress_bar.setGone(false)
                    }
                }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ response ->
                    loading = false
                    // All state views are hidden first. Then the empty-people view appears only
                    // when the server returned an empty list and nothing is shown yet; otherwise
                    // the data is appended. Null data goes to addNewPeople, which ignores it.
                    lyt_empty.setGone(true)
                    lyt_empty_people.setGone(true)
                    progress_bar.setGone(true)
                    if (response.data?.isEmpty() == true && peopleItems.items.isEmpty())
                        lyt_empty_people.setGone(false)
                    else
                        addNewPeople(response.data)
                }, { error ->
                    Timber.e(error)
                    // When rows are already shown, an error only hides the spinner and keeps the
                    // list. The error view appears only over an empty list.
                    loading = false
                    progress_bar.setGone(true)
                    if (peopleItems.items.isEmpty())
                        showLoadError(error)
                })
    }

    /**
     * Incoming people are checked by id against a snapshot of the list taken before this batch.
     * Rows already present are skipped, so overlapping responses do not add duplicate rows.
     */
    private fun addNewPeople(items: List<PeopleList>?) {
        val currentList = peopleItems.items.toMutableList()

        items?.let {
            for (item in items) {
                var currentItem: FeedPeopleListViewModel? = null
                for (current in currentList) {
                    if (current.peopleList.id == item.id) {
                        currentItem = current
                        break
                    }
                }

                if (currentItem == null) {
                    peopleItems.items.add(FeedPeopleListViewModel(item))
                }
            }
        }
    }

    private fun showLoadError(error: Throwable) {
        // A "No record" message is shown as an empty result instead of an error with a retry
        // button.
        if (error.getUserMessage().contains("No record")) {
            lyt_empty_people.setGone(false)
        } else {
            if (error.isNetworkError()) {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = error.getUserMessage()
            }
            btn_empty_view_action.setText(R.string.error_retry)
            // Retry loads from offset 0 without a reset; on this path the list is already empty.
            btn_empty_view_action.setOnClickListener { loadPeople() }
            btn_empty_view_action.setGone(false)
            lyt_empty.setGone(false)
        }
    }

    private fun sendRequest(item: FeedPeopleListViewModel?, peopleList: PeopleList?) {
        val request = RequestAnswerRequest(
                token = userUtil.getJwt(),
                postId = question?.postId.toString(),
                toId = peopleList?.id,
                cookieId = userUtil.getCookieId()
        )
        // The JWT is passed both as the call argument and as the token inside the request body.
        quarinorApi.requestAnswer(userUtil.getJwt(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    hideProgress()
                    // Marking the row makes ItemClickListener ignore later taps on it. The count
                    // is raised only after the server accepts the request.
                    item?.requestedAnswer = true
                    requestCount++
                    updateRequestCountText()
                }, { error ->
                    Timber.e(error)
                    hideProgress()
                    // Network failures get the connection message; every other failure gets the
                    // generic one.
                    showErrorAlert(if (error.isNetworkError()) R.string.error_internet_connection_message else R.string.error_something_went_wrong)
                })
    }

    override fun onPause() {
        // The keyboard is hidden from the search field before the activity pauses.
        hideKeyboard()
        super.onPause()
    }

    private fun hideKeyboard() {
        et_toolbar_search.hideKeyboard()
    }

    inner class PeopleListViewModel {
        val items: ObservableList<FeedPeopleListViewModel> = ObservableArrayList()
        private val listener = ItemClickListener()
        /**
         * Every row is bound with its own view model as item and the one shared listener as
         * listener.
         */
        val itemBinding: ItemBinding<FeedPeopleListViewModel> = ItemBinding.of<FeedPeopleListViewModel>(BR.item, R.layout.item_people_list).bindExtra(BR.listener, listener)

        private inner class ItemClickListener : FeedPeopleListViewModel.PeopleListListener {
            override fun onPeopleListClicked(item: FeedPeopleListViewModel, peopleList: PeopleList) {
                // Rows already marked as requested are skipped, so a second tap sends nothing.
                if (item != null && !item.requestedAnswer) {
                    sendRequest(item, peopleList)
                }
            }
        }
    }
}
