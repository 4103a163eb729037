/*
 * Builds a scrollable home feed of trending questions in a RecyclerView and keeps it in step with
 * server responses, user taps and app-wide events. Feed rows live in three observable lists held
 * by ItemState: header sections, one hot-now question, then paged feed rows. These are merged once
 * into the adapter list, so later edits to any of them show up directly. Calls through quarinorApi
 * are Rx streams observed on the main thread and bound to the fragment lifecycle. Actions that
 * need an account store a closure in loginHandler.callback, run it at once when logged in, and
 * otherwise open the email login screen.
 */
package my.quarinor.androidapp.ui.fragment

import android.annotation.SuppressLint
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.view.menu.MenuPopupHelper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.trello.rxlifecycle2.android.FragmentEvent
import timber.log.Timber
import kotlinx.android.synthetic.main.fragment_hot_question.*
import kotlinx.android.synthetic.main.view_empty.*
import kotlinx.android.synthetic.main.view_hot_now.*
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.FragmentHotQuestionBinding
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.FollowQuestionRequest
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.model.HotNowRequest
import my.quarinor.androidapp.data.model.HotQuestion
import my.quarinor.androidapp.data.model.HotQuestionResponse
import my.quarinor.androidapp.data.model.InviteFriendRequest
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.model.RecommendedExpert
import my.quarinor.androidapp.data.model.ReportRequest
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.model.VoteQuestionRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.activity.AnswerActivity
import my.quarinor.androidapp.ui.activity.AskQuestionActivity
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.OtherProfileActivity
import my.quarinor.androidapp.ui.activity.QuestionDetailActivity
import my.quarinor.androidapp.ui.activity.QuestionTagActivity
import my.quarinor.androidapp.ui.activity.ReportAbuseActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.FeedItem
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ExpertSelection
import my.quarinor.androidapp.util.events.LogoutEvent
import my.quarinor.androidapp.util.events.RefreshEvent
import my.quarinor.androidapp.util.events.ScrollEvent
import my.quarinor.androidapp.util.events.SearchEvent
import my.quarinor.androidapp.util.events.ShareEvent
import my.quarinor.androidapp.util.events.TabIndex
import my.quarinor.androidapp.util.extensions.getClipboardText
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.isValidEmail
import my.quarinor.androidapp.util.extensions.loadColor
import my.quarinor.androidapp.util.extensions.loadImageResource
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.shareToApp

/**
 * Created through newInstance. All loading starts in onViewCreated once views exist, because the
 * response handlers write to the synthetic view references.
 */
class HotQuestionFragment : BaseFragment() {

    private lateinit var binding: FragmentHotQuestionBinding

    /**
     * Followed topics as last returned by getFollowedTopics, unfiltered. They feed the topic
     * carousel row and give each category block its header topic, matched by categoryId.
     */
    private var topics: List<Topic> = mutableListOf()
    /**
     * Followed topics kept after FollowingTopicFilter or FollowingTopicPredicate, or null when the
     * response had no data. Category headers are marked from this list when updateTopicSelection
     * gets no explicit id list.
     */
    private var followedTopics: MutableList<Topic>? = mutableListOf()
    /**
     * Up to 50 experts from loadRecommendedExperts. addHotQuestionItems rotates it six at a time,
     * so successive expert sections show different people.
     */
    private var recommendedExperts: MutableList<RecommendedExpert> = mutableListOf()

    /**
     * Offset for the next load-more request. It advances by 2 before each request, so the first
     * scroll-triggered page asks for offset 2 and the next for 4, after the initial load covered
     * offset 0 with limit 2.
     */
    private var page = 0

    /**
     * True while a load-more request is in flight. Both load-more checks read it, so only one page
     * request runs at a time, and every success and error handler sets it back to false.
     */
    private var loading = false

    /**
     * Once true, the hot-now banner's scroll tracking stops. Only hideHotNow sets it, and nothing
     * resets it.
     */
    private var hotNowDismissed = false

    companion object {
        fun newInstance() = HotQuestionFragment()
    }

    /**
     * Bound to the layout through binding.setFragment. It owns the feed lists, the row click
     * handler and the mapping from feedType to layout.
     */
    inner class ItemState {

        /**
         * Adapter source. refreshItemLists inserts the three lists below into it in the order
         * sections, hot now, pending, and setupHotNowVisibility relies on that order for its
         * position arithmetic.
         */
        val adapterItems: MergeObservableList<FeedItem> = MergeObservableList()

        /**
         * Header rows: the type 0 user section at index 0 and, when topics has entries, the row
         * from createTopicItem.
         */
        val sectionItems: ObservableList<FeedItem> = ObservableArrayList()

        /**
         * Holds at most one type 3 row, added by ensureHotNowItem and emptied by hideHotNow.
         */
        val hotNowItems: ObservableList<FeedItem> = ObservableArrayList()

        /**
         * Paged feed rows from addHotQuestionItems. Refreshes prepend to it and load-more appends.
         * Only ItemState can replace the list itself.
         */
        var pendingItems: ObservableList<FeedItem> = ObservableArrayList()
            private set

        /**
         * One shared listener, passed to every row as BR.listener. Each handler receives the row
         * and whichever of q, hq, topic and user the row carries. Where either could supply a
         * question, q is used before hq. Login-gated handlers store their work in
         * loginHandler.callback and invoke it right away when logged in; otherwise it stays stored
         * while the login screen opens.
         */
        private val clickListener = object : FeedItem.ClickListener {
            override fun onQuestionClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                when {
                    // Branches are checked in order, so a row carrying both a question and a topic
                    // opens the question. A row carrying none of the four posts a LogoutEvent.
                    q != null || hq != null -> {
                        val question = q ?: hq?.toQuestion()
                        QuestionDetailActivity.launch(context, question)
                        // Type 3 is the hot-now row. Opening it dismisses the hot-now row and
                        // banner for good.
                        if (item != null && item.feedType == 3) {
                            hideHotNow()
                        }
                    }
                    topic != null -> QuestionTagActivity.start(context, topic = topic)
                    // A row carrying a user leads to the ask-question screen once logged in, with
                    // the analytics event logged before the screen starts.
                    user != null -> {
                        loginHandler.callback = {
                            AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.askQuestionLabel, AnalyticsTracker.homeQuestionListHeader)
                            AskQuestionActivity.start(context = context)
                        }
                        if (userUtil.isLoggedIn()) {
                            loginHandler.callback?.invoke()
                        } else {
                            LoginEmailActivity.start(context)
                        }
                    }
                    else -> EventBus.post(LogoutEvent())
                }
            }

            // The profile id comes only from q's best answer's poster; hq is not consulted. The
            // callback is stored before the login check, so it stays set while the login screen is
            // open.
            override fun onUserClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                loginHandler.callback = {
                    OtherProfileActivity.start(context, q?.bestAnswer?.postedUser?.userId)
                }
                if (userUtil.isLoggedIn()) {
                    // the profile of user "0" is not opened
                    val userId = q?.bestAnswer?.postedUser?.userId
                    if (userId != "0") {
                        loginHandler.callback?.invoke()
                    }
                } else {
                    LoginEmailActivity.start(context)
                }
            }

            override fun onUpvoteClick(view: View, item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                // The row's vote state and the pop animation change before the request is sent.
                // VoteResponseHandler then receives the vote string and the row.
                loginHandler.callback = {
                    item?.toggleUpvote()
                    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_animation))
                    voteQuestion(item, q, "Upvote")
                }
                if (userUtil.isLoggedIn()) {
                    loginHandler.callback?.invoke()
                } else {
                    LoginEmailActivity.start(context)
                }
            }

            override fun onDownvoteClick(view: View, item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                // Mirrors upvote, using toggleDownvote and the "Downvote" string.
                loginHandler.callback = {
                    item?.toggleDownvote()
                    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_animation))
                    voteQuestion(item, q, "Downvote")
                }
                if (userUtil.isLoggedIn()) {
                    loginHandler.callback?.invoke()
                } else {
                    LoginEmailActivity.start(context)
                }
            }

            override fun onAnswerClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                // The answer screen gets q, or hq converted with toQuestion. Answering from the
                // hot-now row also dismisses it.
                loginHandler.callback = {
                    AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.answerQuestion, AnalyticsTracker.homeSource)
                    AnswerActivity.start(context, q ?: hq?.toQuestion())
                    if (item != null && item.feedType == 3) {
                        hideHotNow()
                    }
                }
                if (userUtil.isLoggedIn()) {
                    loginHandler.callback?.invoke()
                } else {
                    LoginEmailActivity.start(context)
                }
            }

            override fun onFollowTopicClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                // updateTopicFollow decides between follow and unfollow from the row's
                // isTopicFollowed, not from this handler.
                loginHandler.callback = {
                    updateTopicFollow(item, topic)
                }
                if (userUtil.isLoggedIn()) {
                    loginHandler.callback?.invoke()
                } else {
                    LoginEmailActivity.start(context)
                }
            }

            override fun onShareClick(view: View, item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                // Type 5 rows get the menu with follow and report, built from hq. Every other row
                // gets the report-only menu for q.
                if (item != null && item.feedType == 5) {
                    showQuestionMenu(view, hq?.toQuestion())
                } else {
                    showQuestionDetailMenu(view, q)
                }
            }

            override fun onFollowQuestionClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                // The hot-now banner's follow button is refreshed only when the row carries a
                // Question. The current follow state is read from the row first, as described in
                // toggleQuestionFollow.
                loginHandler.callback = {
                    toggleQuestionFollow(q ?: hq?.toQuestion(), item) { following ->
                        if (q != null) {
                            updateHotNowFollow(following)
                        }
                    }
                }
                if (userUtil.isLoggedIn()) {
                    loginHandler.callback?.invoke()
                } else {
                    LoginEmailActivity.start(context)
                }
            }

            override fun onTwitterClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                // Each share button reports the share type to the server and opens the share
                // intent. The two run independently, so the intent opens whatever the request
                // returns.
                shareQuestion(q ?: hq?.toQuestion(), "twitter")
                shareToApp("twitter", q ?: hq?.toQuestion())
            }

            override fun onFacebookClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                shareQuestion(q ?: hq?.toQuestion(), "facebook")
                shareToApp("facebook", q ?: hq?.toQuestion())
            }

            override fun onOtherAppsClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                shareQuestion(q ?: hq?.toQuestion(), "other")
                shareToApp("other", q ?: hq?.toQuestion())
            }

            override fun onCloseClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?) {
                // hideHotNow sets hotNowDismissed, so the banner stays hidden from then on.
                hideHotNow()
            }

            override fun onPasteEmailClick(item: FeedItem?) {
                // context is null once the fragment is detached, and that case falls into the
                // error branch below.
                val text = context?.let { it.getClipboardText() }
                if (text != null && text.isValidEmail()) {
                    // The pasted address is stored in the row's subtitle, which onInviteClick
                    // later sends.
                    item?.subtitle = text
                } else {
                    showErrorAlert(R.string.error_invalid_paste_email)
                }
            }

            override fun onInviteClick(item: FeedItem?) {
                // Sends whatever subtitle holds, typed or pasted. A successful invite clears it.
                loginHandler.callback = {
                    inviteFriend(item, item?.subtitle)
                }
                if (userUtil.isLoggedIn()) {
                    loginHandler.callback?.invoke()
                } else {
                    LoginEmailActivity.start(context)
                }
            }
        }

        /**
         * Chooses a layout per feedType and binds the row as BR.item with the shared listener as
         * an extra. For type 4 a highlighted row uses the section layout and an unhighlighted one
         * the more layout. Types 6 and 8 choose in the same way from isShowActions. Any type not
         * listed, including 1, uses the topic list layout.
         */
        val itemBinding = OnItemBind<FeedItem> { itemBinding, _, item ->
            val layoutId = when (item.feedType) {
                2 -> R.layout.item_question_text
                4 -> {
                    if (item.isHighlighted) {
                        R.layout.item_question_topic_section
                    } else {
                        R.layout.item_question_topic_more
                    }
                }
                0 -> R.layout.item_question_section
                3 -> R.layout.item_question_hot_now
                5, 7 -> R.layout.item_question_new_question
                6, 8 -> {
                    if (item.isShowActions) {
                        R.layout.item_question_new_question_section
                    } else {
                        R.layout.item_question_new_question_more
                    }
                }
                9 -> R.layout.item_recommended_expert_list
                10 -> R.layout.item_invite
                else -> R.layout.item_topic_list
            }
            itemBinding.set(BR.item, layoutId).bindExtra(BR.listener, clickListener)
        }
    }

    /**
     * Created with the fragment, so the lists outlive a recreated view. refreshItemLists attaches
     * them only while the merged list is empty.
     */
    private val itemState = ItemState()

    /**
     * Built from the current topics. Both callers check that topics is not empty first.
     */
    private fun createTopicItem() = FeedItem(context, topics)

    /**
     * Header row built from the current user. resetFirstSection rebuilds it after a RefreshEvent.
     */
    private fun createSectionItem() = FeedItem(userUtil.getUser())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHotQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Views are wired before any load starts, because the response handlers and the load-more
     * stream touch recycler_view, refresh_layout and progress_bar. The three loads run in
     * parallel. If hot questions return before loadRecommendedExperts, their expert sections are
     * skipped, since addHotQuestionItems needs a non-empty expert list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeLoginEvents()

        loadHotQuestions()
        loadHotNow()
        loadRecommendedExperts()

        // This subscription ends at DESTROY_VIEW. A search, or selecting tab 0, scrolls to the top only
        // while this fragment is added and visible.
        EventBus.events.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe { event ->
            when {
                // After a share, topics are reloaded and the feed from offset 0 is requested again
                // with a limit equal to the current merged row count. For example, 24 rows give
                // offset 0 and limit 24. Questions already in pendingItems are skipped and the
                // rest are prepended.
                event is ShareEvent -> {
                    loadFollowedTopics()
                    loadHotQuestionsPage(0, itemState.adapterItems.size, refresh = true)
                }
                (event is SearchEvent || event is TabIndex && event.index == 0) && isAdded && isVisible -> {
                    recycler_view.smoothScrollBy(0, 0)
                    recycler_view.scrollToPosition(0)
                }
                event is RefreshEvent -> {
                    resetFirstSection()
                }
            }
        }
    }

    /**
     * Hands ItemState to the layout, hides the empty view and starts the two scroll streams.
     * Pull-to-refresh asks for offset 0 and limit 2 as a refresh, so new questions land at the
     * top.
     */
    private fun setupViews() {
        binding.setFragment(itemState)

        lyt_empty.setGone(true)
        refresh_layout.setColorSchemeResources(R.color.quarinor_blue)
        refresh_layout.setOnRefreshListener {
            loadHotQuestionsPage(0, 2, true)
        }
        setupLoadMore()
        setupHotNowVisibility()
    }

    /**
     * This subscription lasts until DESTROY rather than DESTROY_VIEW, so it keeps reacting while
     * the view is gone. A ScrollEvent re-reads followed topics to update category headers. An
     * ExpertSelection follows or unfollows the chosen expert behind the login gate.
     */
    private fun observeLoginEvents() {
        EventBus.events.compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe { event ->
            when (event) {
                is ScrollEvent -> {
                    loadTopicCategories()
                }
                is ExpertSelection -> {
                    loginHandler.callback = {
                        toggleExpertFollow(event.view, event.expert)
                    }
                    if (userUtil.isLoggedIn()) {
                        loginHandler.callback?.invoke()
                    } else {
                        LoginEmailActivity.start(context)
                    }
                }
            }
        }
    }

    /**
     * First load. The first two sections (offset 0, limit 2) and the followed topics are fetched
     * together, and zip waits for both, so a failure of either fails the whole load.
     * ResponsePairCombiner yields the value that the subscriber destructures into hotQuestions and
     * followedTopics.
     */
    private fun loadHotQuestions() {
        Observable.zip(
            quarinorApi.getHotQuestions(
                userUtil.getJwt(),
                "date_desc", "trending", 0, 2,
                userUtil.getLocationType(),
                userUtil.getLanguageCode(),
                userUtil.getCookieId()).toObservable(),

            quarinorApi.getFollowedTopics(
                userUtil.getJwt(),
                userUtil.getLocationType(),
                userUtil.getLanguageCode(),
                userUtil.getCookieId()).toObservable(),
            ResponsePairCombiner
        )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // The spinner shows only for a plain load. It stays hidden during load-more, where
            // loading is already true, and during pull-to-refresh, which has its own indicator.
            if (!loading && !refresh_layout.isRefreshing) {
                lyt_empty.setGone(true)
                progress_bar.setGone(false)
            }
        }
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe({ (hotQuestions, followedTopics) ->
            loading = false
            with (refresh_layout) { isRefreshing = false }
            with (progress_bar) { this.setGone(true) }
            with (recycler_view) { this.setGone(false) }

            // topics is set before rows are built, so the topic carousel and the category headers
            // can use it.
            topics = followedTopics.data ?: mutableListOf()
            // Lists are attached to the merged adapter list only once, the first time it is empty.
            if (itemState.adapterItems.isEmpty()) {
                refreshItemLists()
            }
            ensureSectionItems()
            // The first page is appended.
            addHotQuestionItems(hotQuestions.data, refresh = false)
        }, {
            Timber.e(it)
            loading = false
            with (refresh_layout) { isRefreshing = false }
            with (progress_bar) { this.setGone(true) }
            // A failed load keeps any existing rows and shows the error view only when nothing is
            // listed.
            if (itemState.adapterItems.isEmpty()) {
                showError(it)
            }
        })
    }

    /**
     * Shared by pull-to-refresh, load-more and the share handler. Unlike loadHotQuestions, it
     * leaves topics untouched. refresh decides whether new rows are prepended or appended.
     */
    private fun loadHotQuestionsPage(offset: Int, limit: Int, refresh: Boolean) {
        quarinorApi.getHotQuestions(
            userUtil.getJwt(),
            "date_desc", "trending", offset, limit,
            userUtil.getLocationType(),
            userUtil.getLanguageCode(),
            userUtil.getCookieId())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            if (!loading && !refresh_layout.isRefreshing) {
                lyt_empty.setGone(true)
                progress_bar.setGone(false)
            }
        }
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe({ response ->
            loading = false
            with (refresh_layout) { isRefreshing = false }
            with (progress_bar) { this.setGone(true) }
            with (recycler_view) { this.setGone(false) }

            if (itemState.adapterItems.isEmpty()) {
                refreshItemLists()
            }
            ensureSectionItems()
            addHotQuestionItems(response.data, refresh)
        }, {
            Timber.e(it)
            loading = false
            with (refresh_layout) { isRefreshing = false }
            with (progress_bar) { this.setGone(true) }
            if (itemState.adapterItems.isEmpty()) {
                showError(it)
            }
        })
    }

    /**
     * Order matters: sections, then hot now, then pending rows, matching the position arithmetic
     * in setupHotNowVisibility. Callers run it only while the merged list is empty.
     */
    private fun refreshItemLists() {
        itemState.adapterItems.insertList(itemState.sectionItems)
        itemState.adapterItems.insertList(itemState.hotNowItems)
        itemState.adapterItems.insertList(itemState.pendingItems)
    }

    /**
     * Turns server sections into feed rows, skipping any question whose postId already appears in
     * pendingItems under the same row type. A section can match several of the checks below. Each
     * match adds its own rows in this order: topic, expert, invite, category, new question,
     * suggestion.
     */
    private fun addHotQuestionItems(hotQuestionList: List<HotQuestionResponse>?, refresh: Boolean) {
        val previousItems = itemState.pendingItems.toMutableList()
        val newQuestionItems = mutableListOf<FeedItem>()
        hotQuestionList?.forEach { section ->
            // topics
            if (section.isTopic() == true && section.isShow == true) {
                // The carousel row is added only once followed topics are loaded.
                if (topics.isNotEmpty()) {
                    newQuestionItems.add(createTopicItem())
                }
            }
            //recommended experts
            if (section.isExpert() == true && section.isShow == true) {
               if (recommendedExperts.isNotEmpty()) {
                   // Example: with 10 experts A to J, this row shows A to F, and the list becomes
                   // G to J followed by A to F. The next expert section then shows G, H, I, J, A,
                   // B.
                   val expertNumber = 6
                   val items = recommendedExperts.take(expertNumber)
                   newQuestionItems.add(FeedItem(items))
                   // rotate the shown experts to the end of the list
                   recommendedExperts = recommendedExperts.drop(expertNumber).toMutableList()
                   recommendedExperts.addAll(items)
               }
            }
            // invite
            if (section.isInvite() == true && section.isShow == true) {
                // Invite row. onPasteEmailClick and onInviteClick act on its subtitle.
                newQuestionItems.add(FeedItem(10, false))
            }
            // all questions
            if (section.isCategory() == true) {
                // Each category becomes a block: a header row built from the matching followed
                // topic, its unseen questions, then a footer row from the same topic. The topic is
                // null when the category is not in topics. A category whose questions are all
                // already shown adds nothing.
                section.data?.forEach { categoryItem ->

                    val items = mutableListOf<Question>()
                    categoryItem.questions?.forEach { question ->
                        val exists = previousItems.any {
                            // Only type 2 rows are compared, so a question held by a row of
                            // another type does not count as present.
                            it.feedType == 2 && it.question?.postId == question.postId
                        }
                        if (!exists) {
                            items.add(question)
                        }
                    }

                    if (items.isNotEmpty()) {
                        val topic = topics.find {
                            it.categoryId == categoryItem.categoryId
                        }
                        newQuestionItems.add(FeedItem(topic, true, categoryItem.isFollowing()))
                        items.forEach { question ->
                            newQuestionItems.add(FeedItem(question))
                        }
                        newQuestionItems.add(FeedItem(topic, false, categoryItem.isFollowing()))
                    }
                }
            }
            // new question
            if (section.isNewQuestion() == true) {
                // New questions are framed by FeedItem(6, true) before and FeedItem(6, false)
                // after. An empty result adds no frame.
                val newQuestions = mutableListOf<HotQuestion>()
                section.data?.forEach { q ->
                    val exists = previousItems.any {
                        it.feedType == 5 && it.hotQuestion?.postId == q.postId
                    }
                    if (!exists) {
                        newQuestions.add(q)
                    }
                }

                if (newQuestions.isNotEmpty()) {
                    newQuestionItems.add(FeedItem(6, true))
                    newQuestions.forEach { q ->
                        newQuestionItems.add(FeedItem(q))
                    }
                    newQuestionItems.add(FeedItem(6, false))
                }
            }

            // suggest question
            if (section.isSuggestion() == true) {
                // Suggestions get only the opening FeedItem(8, true) row, with no closing row.
                val suggestQuestions = mutableListOf<HotQuestion>()
                section.data?.forEach { q ->
                    val exists = previousItems.any {
                        it.feedType == 7 && it.hotQuestion?.postId == q.postId
                    }
                    if (!exists) {
                        suggestQuestions.add(q)
                    }
                }

                if (suggestQuestions.isNotEmpty()) {
                    newQuestionItems.add(FeedItem(8, true))
                    suggestQuestions.forEach { q ->
                        newQuestionItems.add(FeedItem(q))
                    }
                }
            }

        }

        // A refresh places this batch above the existing rows. Load-more and the first page place
        // it below them.
        if (refresh) {
            itemState.pendingItems.addAll(0, newQuestionItems)
        } else {
            itemState.pendingItems.addAll(newQuestionItems)
        }
    }

    /**
     * A "No record" message means there is nothing to show, so only the empty-text message
     * appears. Any other error shows a title, a message and a retry button that reruns the three
     * initial loads.
     */
    private fun showError(error: Throwable) {
        if (error.getUserMessage().contains("No record")) {
            tv_empty_view_title.setGone(true)
            tv_empty_view_message.setText(R.string.error_empty_other_question)
            btn_empty_view_action.setGone(true)
        } else {
            if (error.isNetworkError()) {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = error.getUserMessage()
            }
            btn_empty_view_action.setText(R.string.error_retry)
            btn_empty_view_action.setOnClickListener {
                loadHotQuestions()
                loadHotNow()
                loadRecommendedExperts()
            }
            tv_empty_view_title.setGone(false)
            btn_empty_view_action.setGone(false)
        }
        lyt_empty.setGone(false)
    }

    /**
     * Takes the first question of the response. It becomes the inline hot-now row, and the banner
     * is filled from it. Errors go to HotErrorLogger and do not touch the feed views.
     */
    private fun loadHotNow() {
        quarinorApi.getHotNow(HotNowRequest(userUtil.getJwt(),
            userUtil.getLocationType(),
            userUtil.getLanguageCode(),
            userUtil.getCookieId()))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ response ->
                val question = response.data?.get(0)
                ensureHotNowItem(question)
                bindHotNow(question)
            }, HotErrorLogger)
    }

    /**
     * Adds the row only if no type 3 row exists and a question was returned, so repeated loads
     * keep a single hot-now row.
     */
    private fun ensureHotNowItem(question: Question?) {
        val hotNowItem = itemState.hotNowItems.find { it.feedType == 3 }
        if (hotNowItem == null && question != null) {
            itemState.hotNowItems.add(FeedItem(question, true))
        }
    }

    /**
     * Fills the floating banner that setupHotNowVisibility shows once the inline row scrolls away.
     * Every listener captures this question, so a later call replaces them all. Opening, answering
     * or reading more dismisses hot now for good.
     */
    private fun bindHotNow(question: Question?) {
        lyt_hot_now.setOnClickListener {
            QuestionDetailActivity.launch(context, question)
            hideHotNow()
        }
        iv_hot_now.loadImageResource(R.drawable.hot)
        // The format gets total views, then answer count, each 0 when missing.
        tv_hot_now_views.text = getString(R.string.views_and_answer_format)
            .format(question?.totalviews ?: 0, question?.answerCount ?: 0)
        tv_hot_now_title.text = question?.title ?: ""
        updateHotNowFollow(question?.isQuestionFollowingYes)
        btn_hot_now_close.setOnClickListener {
            hideHotNow()
        }
        btn_hot_now_answers.setOnClickListener {
            loginHandler.callback = {
                AnalyticsTracker.logCustomEventWithSource(AnalyticsTracker.answerQuestion, AnalyticsTracker.homeSource)
                AnswerActivity.start(context, question)
                hideHotNow()
            }
            if (userUtil.isLoggedIn()) {
                loginHandler.callback?.invoke()
            } else {
                LoginEmailActivity.start(context)
            }
        }
        btn_hot_now_read_more.setOnClickListener {
            QuestionDetailActivity.launch(context, question)
            hideHotNow()
        }
        // The follow state comes from the first hot-now row, falling back to the question. On
        // success, both the banner and that row get the new value.
        btn_hot_now_follow_question.setOnClickListener {
            loginHandler.callback = {
                toggleQuestionFollow(question, itemState.hotNowItems.firstOrNull()) { following ->
                    updateHotNowFollow(following)
                    itemState.hotNowItems[0].isFollowing = following
                }
            }
            if (userUtil.isLoggedIn()) {
                loginHandler.callback?.invoke()
            } else {
                LoginEmailActivity.start(context)
            }
        }
    }
    /**
     * true maps to the active icon, the followed text and purple. false or null maps to the
     * inactive style.
     */
    private fun updateHotNowFollow(following: Boolean?) {
        iv_hot_now_follow_question.setImageResource(if (following == true) R.drawable.ic_follow_question_active else R.drawable.ic_follow_question)
        tv_hot_now_follow_question.setText(if (following == true) R.string.followed else R.string.follow)
        tv_hot_now_follow_question.setTextColor(context!!.loadColor(if (following == true) R.color.purple else R.color.grey_4f))
    }

    /**
     * Dismissal is permanent: the flag stops the visibility stream, the inline row is removed and
     * the banner is hidden.
     */
    private fun hideHotNow() {
        hotNowDismissed = true
        itemState.hotNowItems.clear()
        lyt_hot_now.setGone(true)
    }

    /**
     * Replaces topics and adds the carousel header if it was missing and topics now has entries.
     * Rows already built are not rebuilt.
     */
    private fun loadFollowedTopics() {
        quarinorApi.getFollowedTopics(
            userUtil.getJwt(),
            userUtil.getLocationType(),
            userUtil.getLanguageCode(),
            userUtil.getCookieId())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe({ response ->
            topics = response.data ?: mutableListOf()
            ensureSectionItems()
        }, TopicErrorLogger)
    }

    private fun resetFirstSection() {
        // The header item at index 0 is rebuilt from the current user; an empty list gets it from
        // ensureSectionItems.
        if (itemState.sectionItems.isEmpty()) ensureSectionItems() else itemState.sectionItems[0] = createSectionItem()
    }

    /**
     * Inserts the user header at index 0 only when no type 0 row exists. Appends the
     * createTopicItem row only when no type 1 row exists and topics has entries.
     */
    private fun ensureSectionItems() {
        if (itemState.sectionItems.none { it.feedType == 0 }) {
            itemState.sectionItems.add(0, createSectionItem())
        }
        if (itemState.sectionItems.none { it.feedType == 1 } && topics.isNotEmpty()) {
            itemState.sectionItems.add(createTopicItem())
        }
    }

    /**
     * Asks for the first 50 experts and replaces the list. Missing data empties it, which turns
     * off expert sections.
     */
    private fun loadRecommendedExperts() {
        quarinorApi.getRecommendedExperts(
            userUtil.getJwt(),
            0,
            50,
            userUtil.getLocationType(),
            userUtil.getCookieId())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe({
            recommendedExperts = it.data?.toMutableList() ?: mutableListOf()
        }, LoadErrorLogger)
    }

    private fun toggleExpertFollow(item: RecommendedExpertViewModel?, recommendedExpert: RecommendedExpert?) {
        // The action is chosen from the view's current follow state. A success flips it.
        val request = FollowUserRequest(recommendedExpert?.id, if (item?.userFollowing == true) "unfollow" else "follow", userUtil.getCookieId())
        quarinorApi.followUser(userUtil.getJwt(), request)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(FavoriteResponseHandler(item), FavoriteErrorLogger)
    }

    /**
     * Requests the next page when the last visible position nears the end of pendingItems. loading
     * is checked before mapping and again in the subscriber, so only one request is in flight.
     */
    private fun setupLoadMore() {
        RxRecyclerView.scrollEvents(recycler_view)
            .filter { !loading }
            .distinctUntilChanged()
            .map {
                (recycler_view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            .filter {
                val count = itemState.pendingItems.size
                val threshold = 7
                // Example: with 20 pending rows the bound is max(0, 20 - 1 - 7) = 12, so any
                // position at or past 12 fires. With 5 rows the bound is 0, so any scroll fires.
                it >= Math.max(0, count - 1 - threshold)
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!loading) {
                    loading = true

                    // page is advanced before the call, so offsets run 2, 4, 6.
                    page += 2

                    loadHotQuestionsPage(page, 2, false)
                }
            }
    }

    /**
     * Shows the banner when a hot-now row exists and the inline row is off screen. With 2 section
     * rows and 1 hot-now row, the inline row sits at index 2, so the banner appears once the first
     * visible index exceeds 2. An index of -1, meaning no visible row, also shows it. After
     * dismissal, the filter drops every event.
     */
    private fun setupHotNowVisibility() {
        RxRecyclerView.scrollEvents(recycler_view)
            .filter { !hotNowDismissed }
            .distinctUntilChanged()
            .map {
                val position = (recycler_view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                !itemState.hotNowItems.isEmpty() && (
                    position == -1 || position > itemState.sectionItems.size - 1 + itemState.hotNowItems.size)
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ show ->
                lyt_hot_now.setGone(!show)
            })
    }

    // region QUESTIONS

    @SuppressLint("RestrictedApi")
    private fun showQuestionMenu(anchorView: View, q: Question?) {
        // MenuPopupHelper is a restricted support-library class, hence the lint suppression. It
        // displays the menu with icons forced visible. Follow goes through the login gate, and
        // report opens the abuse screen for the post. Returning true marks every click as handled.
        PopupMenu(anchorView.context, anchorView).apply {
            menuInflater.inflate(R.menu.question_menu, menu)
            setOnMenuItemClickListener { it ->
                when (it.itemId) {
                    R.id.menu_follow -> {
                        loginHandler.callback = {
                            toggleQuestionFollow(q)
                        }
                        if (userUtil.isLoggedIn()) {
                            loginHandler.callback?.invoke()
                        } else {
                            LoginEmailActivity.start(context)
                        }
                    }
                    R.id.menu_report -> {
                        ReportAbuseActivity.start(activity, q?.postId, ReportRequest.REF_TYPE_POST)
                    }
                }
                true
            }
            val popupHelper = MenuPopupHelper(anchorView.context, menu as MenuBuilder, anchorView)
            popupHelper.setForceShowIcon(true)
            popupHelper.show()
        }
    }

    private fun showQuestionDetailMenu(anchorView: View, q: Question?) {
        // Same popup technique, with only the report entry handled.
        PopupMenu(anchorView.context, anchorView).apply {
            menuInflater.inflate(R.menu.question_detail_menu, menu)
            setOnMenuItemClickListener { it ->
                when (it.itemId) {
                    R.id.menu_report -> {
                        ReportAbuseActivity.start(context, q?.postId, ReportRequest.REF_TYPE_POST)
                    }
                }
                true
            }
            val popupHelper = MenuPopupHelper(anchorView.context, menu as MenuBuilder, anchorView)
            popupHelper.setForceShowIcon(true)
            popupHelper.show()
        }
    }

    /**
     * Tells the server about the share, with getShareType converting the channel name. A null
     * question sends an empty type. Results go to QuestionPostConsumer and PostErrorLogger.
     */
    private fun shareQuestion(q: Question?, shareType: String) {
        quarinorApi.shareQuestion(
            userUtil.getJwt(),
            q?.postId,
            q?.getShareType(shareType) ?: "",
            userUtil.getCookieId())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(QuestionPostConsumer(q), PostErrorLogger)
    }

    /**
     * Builds the share intent locally from the question's share content and alternate URL for the
     * channel, using empty strings when the question is null. Nothing happens when the fragment
     * has no context.
     */
    private fun shareToApp(shareType: String, q: Question?) {
        context?.shareToApp(
            type = shareType,
            extra = q?.getShareContent(shareType) ?: "",
            alternateUrl = q?.getAlternateShareUrl(shareType) ?: "",
            chooserTitle = R.string.share_question
        )
    }

    /**
     * Sends the question's postId with "Upvote" or "Downvote". The row was already toggled by the
     * click handler.
     */
    private fun voteQuestion(item: FeedItem?, question: Question?, vote: String) {
        quarinorApi.voteQuestion(
            userUtil.getJwt(),
            VoteQuestionRequest(question?.postId, vote, userUtil.getCookieId()))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(VoteResponseHandler(vote, item), VoteErrorLogger)
    }

    /**
     * The current state is read from the row first, then from the question, and otherwise taken as
     * not followed; the request asks for the opposite. Example: a row with isFollowing true sends
     * "unfollow", then on success sets the row to false and calls callback(false). On failure, the
     * row is left as it was and the server message is shown.
     */
    private fun toggleQuestionFollow(question: Question?, item: FeedItem? = null, callback: ((following: Boolean) -> Unit)? = null) {
        val oldValue = item?.isFollowing ?: question?.isQuestionFollowingYes ?: false
        val request = FollowQuestionRequest(
            question?.postId,
            if (oldValue) "unfollow" else "follow",
            userUtil.getCookieId())

        quarinorApi.followQuestion(userUtil.getJwt(), request)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                showErrorAlert(R.string.success_follow_question)
                item?.isFollowing = !oldValue
                callback?.invoke(!oldValue)
            }, {
                Timber.e(it)
                showErrorAlert(it.getUserMessage())
            })
    }

    // endregion

    // region INVITE

    private fun inviteFriend(item: FeedItem?, email: String?) {
        // Progress shows on subscribe and hides on either outcome. Any failure other than a
        // network error is shown as the already-invited message.
        val request = InviteFriendRequest(userUtil.getJwt(), userUtil.getCookieId(), email)
        quarinorApi.inviteFriend(userUtil.getJwt(), request)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                hideProgress()
                showErrorAlert(R.string.success_invite)
                item?.subtitle = ""
            }, {
                Timber.e(it)
                hideProgress()
                if (it.isNetworkError()) {
                    showErrorAlert(R.string.error_internet_connection_message)
                } else {
                    showErrorAlert(R.string.error_email_invited)
                }
            })
    }

    // endregion


    // region TOPICS

    private fun updateTopicFollow(item: FeedItem?, topic: Topic?) {
        // Follows or unfollows one topic by rewriting the user's whole category list. It reloads
        // followed topics, keeps those passing FollowingTopicFilter, takes their category ids,
        // edits that list, then sends it with updateUserTopics. followedTopics is refreshed along
        // the way.
        quarinorApi.getFollowedTopics(
            userUtil.getJwt(),
            userUtil.getLocationType(),
            userUtil.getLanguageCode(),
            userUtil.getCookieId())
            .map {
                followedTopics = it.data?.asSequence()
                    ?.filter(FollowingTopicFilter)
                    ?.toMutableList()

                val followedTopicIds = followedTopics
                    ?.asSequence()
                    ?.filter { followed -> followed.categoryId != null }
                    ?.map(CategoryIdMapper)
                    ?.toMutableList()

                // unfollow removes the topic's category, follow adds it
                if (item != null && item.isTopicFollowed) {
                    followedTopicIds
                        ?.asSequence()
                        ?.filter { id ->
                            val categoryId = topic?.categoryId
                            // Example: ids [3, 5, 8] with followed topic 5 give [3, 8]. A null
                            // topic category keeps every id.
                            categoryId == null || id != categoryId
                        }
                        ?.toMutableList()
                } else {
                    // Example: ids [3, 5, 8] with unfollowed topic 9 give [3, 5, 8, 9]. A null
                    // category adds 0.
                    followedTopicIds?.add(topic?.categoryId ?: 0)
                    followedTopicIds
                }
            }
            .flatMap { topicsIds ->
                val request = UpdateUserTopicsRequest(topicsIds)
                quarinorApi.updateUserTopics(userUtil.getJwt(), request)
                    .map(TopicPairer(topicsIds))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                hideProgress()
                // The second element of the value TopicPairer yields, the id list just sent, is
                // used to mark the category headers.
                updateTopicSelection(it.second)
            }, {
                Timber.e(it)
                hideProgress()
            })
    }

    /**
     * Runs on each ScrollEvent. It refreshes followedTopics through FollowingTopicPredicate and
     * re-marks the headers from it.
     */
    private fun loadTopicCategories() {
        quarinorApi.getFollowedTopics(
            userUtil.getJwt(),
            userUtil.getLocationType(),
            userUtil.getLanguageCode(),
            userUtil.getCookieId())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ response ->
                followedTopics = response.data?.asSequence()
                    ?.filter(FollowingTopicPredicate)
                    ?.toMutableList()
                updateTopicSelection()
            }, FollowErrorLogger)
    }

    /**
     * Updates only highlighted type 4 rows, the category headers. Without ids, a header counts as
     * followed when followedTopics holds its categoryId. With ids, it counts when the list
     * contains its categoryId, and a null categoryId never matches.
     */
    private fun updateTopicSelection(followedTopicIds: List<Int>? = null) {
        itemState.pendingItems.forEach { item ->
            if (item.feedType == 4 && item.isHighlighted) {
                val topic = item.topic
                if (followedTopicIds == null) {
                    val isContained = followedTopics?.find {
                        it.categoryId == topic?.categoryId
                    } != null
                    item.isTopicFollowed = isContained
                } else {
                    val isContained = followedTopicIds.find {
                        val categoryId = topic?.categoryId
                        categoryId != null && it == categoryId
                    } != null
                    item.isTopicFollowed = isContained
                }
            }
        }
    }

    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
