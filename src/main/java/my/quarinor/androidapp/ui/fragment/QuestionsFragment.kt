/*
 * Shows a feed of questions in a RecyclerView, fetched in batches from quarinorApi and sorted and
 * filtered by the flags read from the fragment arguments. Each response is merged with the
 * questions already shown and diffed on the computation scheduler. The result is then applied on
 * the main thread to a DiffObservableList, which sits inside a MergeObservableList behind an
 * optional list holding the followed-topics row. Pull to refresh, scrolling near the end, share
 * events and the retry button all go through loadQuestions, and isLoading keeps refresh and scroll
 * from starting a second request. Item clicks that need an account store their action in
 * loginHandler.callback. The action runs at once when the user is logged in; otherwise the login
 * screen opens.
 */
package my.quarinor.androidapp.ui.fragment

import android.annotation.SuppressLint
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.view.menu.MenuPopupHelper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_questions.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.FollowQuestionRequest
import my.quarinor.androidapp.data.model.HotQuestion
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.model.ReportRequest
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.model.VoteQuestionRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.binding.FragmentQuestionsBinding
import my.quarinor.androidapp.ui.activity.AnswerActivity
import my.quarinor.androidapp.ui.activity.AskQuestionActivity
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.OtherProfileActivity
import my.quarinor.androidapp.ui.activity.QuestionDetailActivity
import my.quarinor.androidapp.ui.activity.ReportAbuseActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.FeedItem
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.SearchEvent
import my.quarinor.androidapp.util.events.ShareEvent
import my.quarinor.androidapp.util.events.TabIndex
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.shareToApp
import my.quarinor.androidapp.util.extensions.getUserMessage
import timber.log.Timber

class QuestionsFragment : BaseFragment() {
    /**
     * Set by pull to refresh and scroll loading before they call loadQuestions, and cleared when
     * that request ends either way; the initial load and retry never set it.
     */
    private var isLoading = false
    private var isLatest = false
    private var isNewAnswer = false
    private var postTag: String? = null
    /**
     * Zero means no category filter; only then, and with no postTag, is the topics row merged into
     * the list.
     */
    private var category: Int = 0
    private lateinit var binding: FragmentQuestionsBinding
    private var topics: List<Topic> = ArrayList()
    private val listState = AdapterHolder()
    /**
     * Becomes true on the first successful load, so prepareItems joins the lists into items just
     * once.
     */
    private var itemsPrepared = false

    companion object {

        /**
         * @isLatest true if you want to show latest questions, false otherwise
         */
        fun newInstance(isLatest: Boolean, isNewAnswer: Boolean): QuestionsFragment {
            // The keys must match those read in readArguments; this variant stores no postTag or
            // category, so they read back as null and 0.
            val args = Bundle()
            args.putBoolean("latest", isLatest)
            args.putBoolean("new_answer", isNewAnswer)
            val fragment = QuestionsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Only postTag is stored, so latest and new_answer read back as false and the request asks
         * for "views" and "trending".
         */
        fun newInstance(tag: String): QuestionsFragment {
            val args = Bundle()
            args.putString("postTag", tag)
            val fragment = QuestionsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same keys as the first variant plus category; a nonzero category also leaves the topics
         * row out.
         */
        fun newInstance(category: Int, isLatest: Boolean, isNewAnswer: Boolean): QuestionsFragment {
            val fragment = QuestionsFragment()
            val args = Bundle()
            args.putInt("category", category)
            args.putBoolean("latest", isLatest)
            args.putBoolean("new_answer", isNewAnswer)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the first load, since loadQuestions reads the flags set here and the
        // callbacks touch the views configured here.
        readArguments()
        // First batch: offset 0, 20 questions, appended after whatever is shown rather than put
        // first.
        loadQuestions(0, 20, false)
        loadFollowedTopics()
        // Listens until destroy. A ShareEvent reloads as many items as items holds, with refresh
        // on, so fresh copies of shown questions replace the old ones. A search event, or a tab
        // event for index 0, scrolls back to the top, but only while the fragment is added and
        // visible.
        EventBus.events
            .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY))
            .subscribe(Consumer<Any> { o ->
                when {
                    o is ShareEvent -> loadQuestions(0, listState.items.size, true)
                    (o is SearchEvent || o is TabIndex && o.index == 0) && isAdded && isVisible -> {
                        recycler_view.smoothScrollBy(0, 0)
                        recycler_view.scrollToPosition(0)
                    }
                }
            })
    }

    private fun readArguments() {
        try {
            // The default false covers a missing key, and the elvis gives false when arguments is
            // null.
            isLatest = arguments?.getBoolean("latest", false) ?: false
        } catch (e: NullPointerException) {
            Timber.e(e)
        }
        try {
            isNewAnswer = arguments?.getBoolean("new_answer") ?: false
        } catch (e: NullPointerException) {
            Timber.e(e)
        }
        try {
            postTag = arguments?.getString("postTag")
        } catch (e: NullPointerException) {
            Timber.e(e)
        }
        try {
            // A missing key gives 0, the no-category value.
            category = arguments?.getInt("category") ?: 0
        } catch (e: NullPointerException) {
            Timber.e(e)
        }
        // Hands listState to the data binding as its view model.
        binding.setViewModel(listState)
        // The empty view starts hidden and only appears through showError.
        lyt_empty.setGone(true)

        refresh_layout.setColorSchemeResources(R.color.quarinor_blue)

        // A refresh while another request runs just stops the spinner. Otherwise it reloads the
        // first 20 questions with refresh on, so new questions go before those already shown.
        refresh_layout.setOnRefreshListener {
            if (isLoading) {
                refresh_layout.setRefreshing(false)
            } else {
                isLoading = true
                loadQuestions(0, 20, true)
            }
        }

        setupScrollLoadMore()
    }

    /**
     * Loads [size] questions starting at [page]; with [refresh] the loaded questions
     * are put before the current ones.
     */
    private fun loadQuestions(page: Int, size: Int, refresh: Boolean) {
        // Sort is date_desc for latest feeds and views otherwise, and isNewAnswer outranks
        // isLatest in the second value. For example, isNewAnswer alone gives views and newanswers,
        // isLatest alone gives date_desc and newquestion, and neither gives views and trending.
        quarinorApi.getQuestions(
            userUtil.getJwt(),
            if (isLatest) "date_desc" else "views",
            when {
                isNewAnswer -> "newanswers"
                isLatest -> "newquestion"
                else -> "trending"
            },
            page,
            size,
            postTag,
            category,
            userUtil.getLocationType(),
            userUtil.getLanguageCode(),
            userUtil.getCookieId()
        )
            .observeOn(Schedulers.computation())
            .map(Function<BaseResponse<List<Question>>, Triple<BaseResponse<List<Question>>, List<FeedItem>, DiffUtil.DiffResult>> { response ->
                val newItems = buildItems(response.data, refresh)
                // The diff is worked out against differ's list as it stands. The update below must
                // get this same newItems list for the diff to match.
                Triple(response, newItems, listState.differ.calculateDiff(newItems))
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> {
                // Loads started by refresh or scroll have set isLoading and skip this branch; the
                // initial load and retry show the central spinner.
                if (!isLoading && !refresh_layout.isRefreshing) {
                    lyt_empty.setGone(true)
                    progress_bar.setGone(false)
                }
            })
            .compose(bindUntilEvent<Triple<BaseResponse<List<Question>>, List<FeedItem>, DiffUtil.DiffResult>>(FragmentEvent.DESTROY))
            .subscribe({ result ->
                isLoading = false
                refresh_layout.setRefreshing(false)
                progress_bar.setGone(true)
                recycler_view.setGone(false)
                // The lists are merged into items only once a response arrives. Until then items
                // stays empty, which the error branch relies on.
                if (!itemsPrepared) {
                    itemsPrepared = true
                    prepareItems()
                }
                // Also called from loadFollowedTopics. Whichever of the two requests finishes
                // after topics is filled adds the row.
                addTopicsItemIfMissing()
                listState.differ.update(result.second, result.third)
            }, { e ->
                Timber.e(e)
                isLoading = false
                refresh_layout.setRefreshing(false)
                progress_bar.setGone(true)
                // An error only replaces the screen when nothing is shown yet; with items present,
                // a failed refresh or page load is only logged.
                if (listState.items.isEmpty()) {
                    showError(e)
                }
            })
    }

    private fun createTopicsItem() =
        FeedItem(activity, topics, isLatest, isNewAnswer)

    /**
     * Insertion order fixes display order: the topics list goes above the questions. It is left
     * out when the feed is narrowed by postTag or category.
     */
    private fun prepareItems() {
        // put the topics list first
        if (postTag == null && category == 0) {
            listState.items.insertList(listState.topicItems)
        }
        listState.items.insertList(listState.differ)
    }

    private fun addTopicsItemIfMissing() {
        val topicsItem = listState.topicItems.find { it.feedType == 1 }
        // Nothing is added while topics is still empty, so a call before the followed topics
        // arrive does nothing.
        if (topicsItem == null && topics.isNotEmpty()) {
            listState.topicItems.add(createTopicsItem())
        }
    }

    private fun buildItems(data: List<Question>?, refresh: Boolean): List<FeedItem> {
        // Works on a copy, so the merge never changes the list the adapter is showing.
        val old = listState.differ.toMutableList()
        val items = ArrayList<FeedItem>()
        // A null data list yields no new items, leaving the old list as the result.
        data?.forEach { questionItem ->
            items.add(FeedItem(questionItem))
        }
        // distinctBy keeps the first item for each postId, so the side placed first wins. On
        // refresh, new [B', D] before old [A, B, C] gives [B', D, A, C]. On append, old [A, B]
        // plus new [B', C] gives [A, B, C].
        return if (refresh) {
            items += old // add items to top if refreshed
            items.distinctBy { it.question?.postId }
        } else {
            old += items
            old.distinctBy { it.question?.postId }
        }
    }

    private fun showError(e: Throwable) {
        // The match is case sensitive. A no-record message means an empty feed, shown with its own
        // text and no retry button.
        if (e.getUserMessage().contains("No record", false)) {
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
            // Retry reloads the first batch without refresh; isLoading is false then, so
            // doOnSubscribe hides this view and shows the spinner.
            btn_empty_view_action.setOnClickListener {
                loadQuestions(0, 20, false)
            }
            tv_empty_view_title.setGone(false)
            btn_empty_view_action.setGone(false)
        }
        lyt_empty.setGone(false)
    }

    private fun loadFollowedTopics() {
        // Errors are only logged by FollowedTopicsErrorConsumer, so a failure just leaves the
        // topics row out.
        quarinorApi.getFollowedTopics(
            userUtil.getJwt(),
            userUtil.getLocationType(),
            userUtil.getLanguageCode(),
            userUtil.getCookieId()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent<BaseResponse<List<Topic>>>(FragmentEvent.DESTROY))
            .subscribe(Consumer<BaseResponse<List<Topic>>> { response ->
                topics = response.data ?: ArrayList()
                addTopicsItemIfMissing()
            }, FollowedTopicsErrorConsumer)
    }

    private fun setupScrollLoadMore() {
        // Scroll events are ignored while a load runs; the rest are mapped to the last visible
        // adapter position.
        RxRecyclerView.scrollEvents(recycler_view)
            .filter { !isLoading }
            .distinctUntilChanged()
            .map {
                (recycler_view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            .filter {
                // The threshold is three rows from the end of items. For example, 21 items (topics
                // row plus 20 questions) give max(0, 21 - 1 - 2) = 18, so seeing position 18 or
                // beyond triggers a load.
                val adapterLastPosition =
                    Math.max(0, listState.items.size - 1 - 2)
                it >= adapterLastPosition
            }
            .compose(bindUntilEvent<Int>(FragmentEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Setting isLoading here keeps later scroll events from starting a second request
                // before this one ends. The number of questions already in differ goes in as the
                // page argument.
                if (!isLoading) {
                    isLoading = true
                    loadQuestions(listState.differ.size, 20, false)
                }
            })
    }

    /**
     * The lint suppression covers the restricted MenuBuilder and MenuPopupHelper, which let the
     * popup force item icons to show.
     */
    @SuppressLint("RestrictedApi")
    private fun showQuestionMenu(view: View, question: Question?) {
        val context = view.context
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.question_menu, popup.menu)
        // Returning true marks every menu click as handled.
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_follow -> {
                    // When logged in, the pending action runs at once. Otherwise the login screen
                    // opens and the action stays in loginHandler.callback.
                    loginHandler.callback = { followQuestion(question) }
                    if (!userUtil.isLoggedIn()) LoginEmailActivity.start(this.context)
                    else loginHandler.callback?.invoke()
                }
                // Reporting needs no login here; the postId may be null when question is null.
                R.id.menu_report -> ReportAbuseActivity.start(
                    activity,
                    question?.postId,
                    ReportRequest.REF_TYPE_POST
                )
            }
            true
        }

        val menuHelper = MenuPopupHelper(context, popup.menu as MenuBuilder, view)
        menuHelper.setForceShowIcon(true)
        menuHelper.show()
    }

    private fun shareQuestion(question: Question?, shareType: String) {
        // With no question, postId goes as null and the share type as an empty string.
        quarinorApi.shareQuestion(
            userUtil.getJwt(),
            question?.postId,
            question?.getShareType(shareType) ?: "",
            userUtil.getCookieId()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent<BaseResponse<Any>>(FragmentEvent.DESTROY))
            .subscribe(ShareQuestionSuccessConsumer(question), ShareQuestionErrorConsumer)
    }

    private fun openShareDialog(shareType: String, question: Question?) {
        // Does nothing when the fragment has no context; missing content or URL go as empty
        // strings.
        context?.shareToApp(
            shareType,
            question?.getShareContent(shareType) ?: "",
            question?.getAlternateShareUrl(shareType) ?: "",
            R.string.share_question
        )
    }

    private fun voteQuestion(item: FeedItem?, question: Question?, type: String) {
        // VoteQuestionSuccessConsumer toggles the item once the server answers; errors are only
        // logged.
        quarinorApi.voteQuestion(
            userUtil.getJwt(),
            VoteQuestionRequest(question?.postId, type, userUtil.getCookieId())
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent<BaseResponse<Any>>(FragmentEvent.DESTROY))
            .subscribe(VoteQuestionSuccessConsumer(type, item), VoteQuestionErrorConsumer)
    }

    private fun followQuestion(question: Question?) {
        // Success and failure both go to showErrorAlert, one with a success string and the other
        // with the error's user message.
        quarinorApi.followQuestion(
            userUtil.getJwt(),
            FollowQuestionRequest(question?.postId, "follow", userUtil.getCookieId())
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent<BaseResponse<Any>>(FragmentEvent.DESTROY))
            .subscribe({
                showErrorAlert(R.string.success_follow_question)
            }, { e ->
                Timber.e(e)
                showErrorAlert(e.getUserMessage())
            })
    }

    /**
     * The view model handed to the data binding; items is the list the adapter shows.
     */
    inner class AdapterHolder {
        // adapter
        val items = MergeObservableList<FeedItem>()
        /**
         * Holds the topics row added by addTopicsItemIfMissing; prepareItems merges it ahead of
         * differ.
         */
        val topicItems: ObservableList<FeedItem> = ObservableArrayList()
        /**
         * Holds only question items from buildItems; its size is the offset for the next batch.
         */
        val differ = DiffObservableList<FeedItem>(QuestionDiffCallback())

        private val itemListener = object : FeedItem.ClickListener {
            override fun onQuestionClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {
                // A question opens its details. With no question but a user response, the click
                // starts asking a question, behind login.
                if (question != null) {
                    QuestionDetailActivity.start(context, question)
                } else if (response != null) {
                    loginHandler.callback = {
                        AnalyticsTracker.logCustomEventWithSource(
                            AnalyticsTracker.askQuestionLabel,
                            AnalyticsTracker.homeSource
                        )
                        AskQuestionActivity.start(context)
                    }
                    if (!userUtil.isLoggedIn()) LoginEmailActivity.start(context)
                    else loginHandler.callback?.invoke()
                }
            }

            override fun onUserClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {
                // When logged in, the callback runs only if the question has a best answer. It
                // then opens the profile of the user who posted that answer, unless the answer is
                // anonymous.
                loginHandler.callback = pending@{
                    // anonymous answers do not open a profile
                    if (question?.bestAnswer?.isAnonymous == true) return@pending
                    OtherProfileActivity.start(context, question?.bestAnswer?.postedUser?.userId)
                }
                if (!userUtil.isLoggedIn()) LoginEmailActivity.start(context)
                else if (question?.bestAnswer != null) loginHandler.callback?.invoke()
            }

            override fun onUpvoteClick(
                view: View,
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {
                // The item is toggled and animated right away, before voteQuestion sends the
                // request.
                loginHandler.callback = {
                    item?.toggleUpvote()
                    view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_animation))
                    voteQuestion(item, question, "Upvote")
                }
                if (!userUtil.isLoggedIn()) LoginEmailActivity.start(context)
                else loginHandler.callback?.invoke()
            }

            override fun onDownvoteClick(
                view: View,
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {
                // Same flow as upvote, with the Downvote type.
                loginHandler.callback = {
                    item?.toggleDownvote()
                    view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_animation))
                    voteQuestion(item, question, "Downvote")
                }
                if (!userUtil.isLoggedIn()) LoginEmailActivity.start(context)
                else loginHandler.callback?.invoke()
            }

            override fun onAnswerClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {
                loginHandler.callback = {
                    AnalyticsTracker.logCustomEventWithSource(
                        AnalyticsTracker.answerQuestion,
                        AnalyticsTracker.homeSource
                    )
                    AnswerActivity.start(activity, question)
                }
                if (!userUtil.isLoggedIn()) LoginEmailActivity.start(context)
                else loginHandler.callback?.invoke()
            }

            override fun onShareClick(
                view: View,
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {
                // The share button opens the follow and report menu, not a share sheet.
                showQuestionMenu(view, question)
            }

            override fun onOtherAppsClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {
                // Falls back to a hot question converted to a Question. It records the share with
                // the server and opens the system share dialog without waiting for the response.
                shareQuestion(question ?: hotQuestion?.toQuestion(), "other")
                openShareDialog("other", question ?: hotQuestion?.toQuestion())
            }

            // These remaining callbacks are left empty in this feed.
            override fun onPasteEmailClick(item: FeedItem?) {}

            override fun onInviteClick(item: FeedItem?) {}

            override fun onFollowTopicClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {}

            override fun onTwitterClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {}

            override fun onFollowQuestionClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {}

            override fun onFacebookClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {}

            override fun onCloseClick(
                item: FeedItem?,
                question: Question?,
                hotQuestion: HotQuestion?,
                topic: Topic?,
                response: UserResponse?
            ) {}
        }

        /**
         * feedType 2 binds the text question layout, 0 the section layout, and any other value the
         * topic list; every row also gets itemListener.
         */
        val itemBinding = OnItemBind<FeedItem> { bind, _, item ->
            bind.set(
                BR.item, when (item.feedType) {
                    2 -> R.layout.item_question_text
                    0 -> R.layout.item_question_section
                    else -> R.layout.item_topic_list
                }
            ).bindExtra(BR.listener, itemListener)
        }

        inner class QuestionDiffCallback : DiffObservableList.Callback<FeedItem> {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                // Items match by postId, so two items with no question count as the same.
                val oldItemId = oldItem.question?.postId
                val newItemId = newItem.question?.postId
                return oldItemId == newItemId
            }

            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                // Content equality rests on Question's equals.
                return oldItem.question == newItem.question
            }
        }

    }
}
