/*
 * Drives a search screen where the toolbar text field feeds reactive streams. These streams show
 * the clear button, fetch up to 5 question suggestions once the query reaches 3 characters, and
 * open the results screen on the keyboard's search action. Top and history searches load once at
 * creation. Three SuggestionBinder instances each own an observable list that the data-bound
 * layout renders: the suggestion list is replaced on each response, while the top and history
 * lists are only appended to. The suggestionRequest field holds the in-flight suggestion call, so
 * each new query or hide cancels the previous one.
 */
package my.quarinor.androidapp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.view.inputmethod.EditorInfo
import com.kogitune.activity_transition.ActivityTransition
import com.kogitune.activity_transition.ActivityTransitionLauncher
import com.kogitune.activity_transition.ExitActivityTransition
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_search.*
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.SearchBinding
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.QuestionSuggestion
import my.quarinor.androidapp.data.model.TopAndHistory
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel
import my.quarinor.androidapp.util.extensions.hideKeyboard
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.setVisible
import my.quarinor.androidapp.util.extensions.showKeyboard
import me.tatarka.bindingcollectionadapter2.ItemBinding
import timber.log.Timber

class SearchActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }

    /**
     * Assigned in onCreate before setupViews runs, which uses it; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var binding: SearchBinding

    /**
     * Exit transition kept from onCreate so onBackPressed can play the reverse animation.
     */
    private var revealAnimator: ExitActivityTransition? = null

    /**
     * Latest suggestion call, kept so a newer query or hideSuggestions can dispose it and a stale
     * response never reaches the list.
     */
    private var suggestionRequest: Disposable? = null

    /**
     * One binder per list: API suggestions, top searches and history searches.
     */
    private val suggestionBinder = SuggestionBinder()
    private val topBinder = SuggestionBinder()
    private val historyBinder = SuggestionBinder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<SearchBinding>(this, R.layout.activity_search)
        // Plays the entry transition toward iv_search over 500 ms from the data in the launching
        // intent; the returned exit object is stored for onBackPressed.
        revealAnimator = ActivityTransition.with(intent)
                .to(iv_search)
                .duration(500)
                .interpolator(FastOutSlowInInterpolator())
                .start(savedInstanceState)
                .interpolator(FastOutSlowInInterpolator())

        setupViews()
        loadTopAndHistory()
    }

    @SuppressLint("CheckResult")
    private fun setupViews() {
        btn_toolbar_back.setOnClickListener { onBackPressed() }
        btn_toolbar_clear.setOnClickListener { et_toolbar_search.setText("") }

        // The callback is stored on loginHandler before the login check, so it runs at once when
        // logged in and is left set while the login screen opens otherwise.
        btn_ask.setOnClickListener {
            loginHandler.callback = {
                AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionLabel, AnalyticsTracker.searchSource)
                AskQuestionActivity.start(this, et_toolbar_search.text.toString())
            }
            if (userUtil.isLoggedIn()) loginHandler.callback?.invoke()
            else LoginEmailActivity.start(this)
        }

        btn_filter.setOnClickListener { SearchFilterActivity.launch(this) }

        val searchTextChanges = RxTextView.textChanges(et_toolbar_search)

        // Clear button is visible only while the field holds text.
        searchTextChanges
                .map { it.toString().isNotEmpty() }
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ isNotEmpty ->
                    btn_toolbar_clear.setVisible(isNotEmpty)
                })

        // Length threshold: typing "ab" hides and clears suggestions, while "abc" fetches for
        // "abc". Each later keystroke fetches again with the full text, cancelling the previous
        // request.
        searchTextChanges
                .map { it.length >= 3 }
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ shouldFetchSuggestions ->
                    if (shouldFetchSuggestions) {
                        requestSuggestions(et_toolbar_search.text.toString())
                    } else {
                        hideSuggestions()
                    }
                })

        // Only IME_ACTION_SEARCH passes the filter; the current text is logged, then opened in
        // SearchResultActivity with a transition from iv_search.
        RxTextView.editorActions(et_toolbar_search, { it == EditorInfo.IME_ACTION_SEARCH })
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe {
                    et_toolbar_search.hideKeyboard()
                    AnalyticsTracker.logSearch(et_toolbar_search.text.toString(), AnalyticsTracker.searchBarSource)
                    ActivityTransitionLauncher.with(this)
                            .from(iv_search)
                            .launch(SearchResultActivity.newIntent(this, et_toolbar_search.text.toString()))
                }

        // Progress bar and empty layout start hidden.
        progress_bar.setGone(true)
        lyt_empty.setGone(true)

        // Each setter passes one binder to a layout variable; the layout decides which list each
        // variable drives.
        binding.setHistoryModel(suggestionBinder)
        binding.setSearchModel(topBinder)
        binding.setAskModel(historyBinder)

        recycler_view_suggestion.isNestedScrollingEnabled = false
        recycler_view_top.isNestedScrollingEnabled = false
        recycler_view_history.isNestedScrollingEnabled = false
    }

    /**
     * Disposes any earlier call first, then asks for at most 5 suggestions using the JWT and
     * cookie id. Results are handled on the main thread and dropped after DESTROY. Errors are only
     * logged, leaving the current list unchanged.
     */
    private fun requestSuggestions(query: String) {
        suggestionRequest?.dispose()
        suggestionRequest = quarinorApi.getQuestionSuggestion(userUtil.getJwt(), query, 5, userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(Consumer<BaseResponse<List<QuestionSuggestion>>> {
                    displaySuggestions(it.data)
                }, Consumer<Throwable> {
                    Timber.e(it)
                })
    }

    /**
     * A null or empty result hides the list instead of showing an empty one. Otherwise the list is
     * cleared and refilled with one type 0 view model per suggestion.
     */
    private fun displaySuggestions(suggestions: List<QuestionSuggestion>?) {
        if (suggestions != null && suggestions.isNotEmpty()) {
            suggestionBinder.items.clear()
            for (suggestion in suggestions) {
                suggestionBinder.items.add(QuestionSuggestionViewModel(suggestion, null, 0))
            }
            recycler_view_suggestion.setGone(false)
        } else {
            hideSuggestions()
        }
    }

    /**
     * Disposing here stops a response for an older, longer query from refilling the list after the
     * text drops below 3 characters.
     */
    private fun hideSuggestions() {
        suggestionRequest?.dispose()
        recycler_view_suggestion.setGone(true)
        suggestionBinder.items.clear()
    }

    /**
     * Called once from onCreate. A null data field passes null to both helpers, which then return
     * early and leave their sections untouched.
     */
    private fun loadTopAndHistory() {
        quarinorApi.getTopAndHistorySearch(userUtil.getJwt(), userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(Consumer<BaseResponse<TopAndHistory>> { response ->
                    val value = response.data

                    addTopSearches(value?.topSearches)
                    addHistorySearches(value?.historySearches)
                }, Consumer<Throwable> {
                    Timber.e(it)
                })
    }

    /**
     * Appends one type 1 view model per keyword without clearing, then reveals lyt_top. Null or
     * empty input returns before the loop, so the !! only ever sees a non-empty list.
     */
    private fun addTopSearches(suggestions: List<String>?) {
        if (suggestions.isNullOrEmpty()) return
        for (suggestion in suggestions!!) {
            topBinder.items.add(QuestionSuggestionViewModel(null, suggestion, 1))
        }

        lyt_top.setGone(false)
    }

    /**
     * Same flow as addTopSearches, but with type 2 entries and lyt_history.
     */
    private fun addHistorySearches(suggestions: List<String>?) {
        if (suggestions.isNullOrEmpty()) return
        for (suggestion in suggestions!!) {
            historyBinder.items.add(QuestionSuggestionViewModel(null, suggestion, 2))
        }

        lyt_history.setGone(false)
    }

    /**
     * Holds one observable list plus the item binding that renders each entry with item_search and
     * passes a shared click listener as the listener variable.
     */
    inner class SuggestionBinder {
        val items: ObservableList<QuestionSuggestionViewModel> = ObservableArrayList<QuestionSuggestionViewModel>()

        private val itemListener = object : QuestionSuggestionViewModel.QuestionSuggestionListener {
            override fun onSuggestionClicked(vm: QuestionSuggestionViewModel, suggestion: QuestionSuggestion?,
                                             keywords: String?, type: Int) {
                // Type 0 is an API suggestion and opens its question, using id 0 when the
                // suggestion is null. Other types are keyword entries: the keyword, or an empty
                // string, is logged with the top source for type 1 and the history source
                // otherwise, then searched.
                if (type == 0) {
                    QuestionDetailActivity.launchFromSearch(this@SearchActivity,
                            suggestion?.id ?: 0, AnalyticsTracker.searchSource)
                } else {
                    AnalyticsTracker.logSearch(keywords ?: "",
                            if (type == 1) AnalyticsTracker.topSearchSource else AnalyticsTracker.searchHistorySource)
                    ActivityTransitionLauncher.with(this@SearchActivity)
                            .from(iv_search)
                            .launch(SearchResultActivity.newIntent(this@SearchActivity, keywords ?: ""))
                }
            }
        }

        val itemBinding = ItemBinding.of<QuestionSuggestionViewModel>(BR.item, R.layout.item_search)
                .bindExtra(BR.listener, itemListener)
    }

    override fun onResume() {
        super.onResume()
        // Keyboard is shown each time the screen resumes.
        et_toolbar_search.showKeyboard()
    }

    override fun onPause() {
        // Keyboard is hidden before super.onPause runs.
        et_toolbar_search.hideKeyboard()
        super.onPause()
    }

    override fun onBackPressed() {
        // When a transition was built, exit plays the reverse animation instead of the default
        // back handling.
        if (revealAnimator != null) {
            revealAnimator!!.exit(this)
        } else {
            super.onBackPressed()
        }
    }
}
