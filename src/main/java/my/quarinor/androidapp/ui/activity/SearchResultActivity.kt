/*
 * Shows the results of one search query, passed in the launching intent, in four sections:
 * questions, answers, people and topics. onCreate binds the layout, starts the entry transition,
 * logs the search and runs it; any ExpertEvent from the event bus runs it again. Each response
 * refills the observable lists held by the four inner holders, whose item bindings render them,
 * and hides sections without data. A failed search clears every section and fills the empty view
 * instead. Follow and topic clicks call the API and flip the item's isFollowing flag, and every
 * subscription is bound to the DESTROY event.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v4.view.animation.FastOutSlowInInterpolator
import com.kogitune.activity_transition.ActivityTransition
import com.kogitune.activity_transition.ExitActivityTransition
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_search_result.*
import kotlinx.android.synthetic.main.view_empty.*
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.SearchResultBinding
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Filter
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.model.LogSearchRequest
import my.quarinor.androidapp.data.model.People
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.model.QuestionSearch
import my.quarinor.androidapp.data.model.SearchResult
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.PeopleItem
import my.quarinor.androidapp.ui.feed.QuestionItem
import my.quarinor.androidapp.ui.feed.QuestionSearchViewModel
import my.quarinor.androidapp.ui.feed.TopicItem
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ExpertEvent
import my.quarinor.androidapp.util.events.ScrollEvent
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import my.quarinor.androidapp.util.extensions.setVisible
import my.quarinor.androidapp.util.extensions.getUserMessage
import me.tatarka.bindingcollectionadapter2.ItemBinding
import timber.log.Timber

class SearchResultActivity : BaseActivity() {
  
  /**
   * Assigned in onCreate before setupViews runs; setupViews and onBackPressed both read it.
   */
  private lateinit var binding: SearchResultBinding
  /**
   * Stays null until onCreate sets it; onBackPressed falls back to the normal back behaviour while
   * it is null.
   */
  private var transition: ExitActivityTransition? = null
  
  /**
   * Each holder pairs an observable list with its item binding and click listener; setupViews
   * hands all four to the layout binding.
   */
  private val questionItems = QuestionItems()
  private val answerItems = AnswerItems()
  private val peopleItems = PeopleItems()
  private val topicItems = TopicItems()
  
  /**
   * Read lazily from the intent and may be null; the bind methods replace a null query with an
   * empty string.
   */
  private val query by lazy { intent.getStringExtra(EXTRA_QUERY) }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    
    binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result)
    
    // The entry animation grows from the toolbar search button. start returns the exit transition,
    // so the second interpolator call configures the reverse animation that onBackPressed plays.
    transition = ActivityTransition.with(intent)
      .to(btn_toolbar_search)
      .duration(500)
      .interpolator(FastOutSlowInInterpolator())
      .start(savedInstanceState)
      .interpolator(FastOutSlowInInterpolator())
    
    // setupViews must attach the lists to the binding before search fills them, or the first
    // results would not be shown.
    setupViews()
    logSearch()
    search()
  
    // Reload the results when an ExpertEvent arrives
    EventBus.events.compose(bindUntilEvent<Any>(ActivityEvent.DESTROY)).subscribe({
      when (it) {
        is ExpertEvent -> search()
      }
    })
  }
  
  private fun setupViews() {
    tv_toolbar_title.text = query
    btn_toolbar_back.setOnClickListener { onBackPressed() }
    // The search button also goes back, which reverses the transition that opened this screen.
    btn_toolbar_search.setOnClickListener { onBackPressed() }
    tv_query.text = query
    btn_filter.setOnClickListener { SearchFilterActivity.launch(this) }
    with(binding) {
      setQuestion(questionItems)
      setAnswer(answerItems)
      setPeople(peopleItems)
      setTopic(topicItems)
    }
    
    with(recycler_view_question) { isNestedScrollingEnabled = false }
    with(recycler_view_answer) { isNestedScrollingEnabled = false }
    with(recycler_view_people) { isNestedScrollingEnabled = false }
    with(recycler_view_topics) { isNestedScrollingEnabled = false }
  }
  
  /**
   * Fire and forget: both the response and any error are ignored, so a failed log never affects
   * the results.
   */
  private fun logSearch() {
    quarinorApi.logSearch(userUtil.getJwt(), LogSearchRequest(query, userUtil.getCookieId()))
      .observeOn(AndroidSchedulers.mainThread())
      .compose(bindUntilEvent<BaseResponse<Any>>(ActivityEvent.DESTROY))
      .subscribe(Consumer<BaseResponse<Any>> { }, Consumer<Throwable> { })
  }
  
  private fun search() {
    (userUtil.getFilter() ?: Filter.default).run {
      quarinorApi.search(
          userUtil.getJwt(),
          query,
          type,
          time,
          trend,
          0,
          5,
          userUtil.getLocationType(),
          userUtil.getLanguageCode(),
          userUtil.getCookieId())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(Consumer<Disposable> {
          // The spinner shows only when every section is empty. A reload after an ExpertEvent
          // therefore keeps the old results visible and shows no spinner, while the empty view is
          // hidden on every attempt.
          if (questionItems.items.isEmpty()
            && answerItems.items.isEmpty()
            && topicItems.items.isEmpty()
            && peopleItems.items.isEmpty()) progress_bar.setGone(false)
          lyt_empty.setGone(true)
        })
        .compose(bindUntilEvent<BaseResponse<SearchResult>>(ActivityEvent.DESTROY))
        .subscribe(Consumer<BaseResponse<SearchResult>> {
          progress_bar.setGone(true)
          // data may be null; each bind method treats null the same as an empty list.
          bindQuestions(it.data?.question)
          bindAnswers(it.data?.answer)
          bindPeople(it.data?.people)
          bindTopics(it.data?.topics)
        }, Consumer<Throwable> {
          Timber.e(it)
          progress_bar.setGone(true)
          it.showErrorState()
        })
    }
  }
  
  /**
   * Declared on Throwable so that getUserMessage and isNetworkError read the failed request's
   * error. Every section is cleared and hidden before the empty view is shown.
   */
  private fun Throwable.showErrorState() {
    questionItems.items.clear()
    lyt_question.setGone(true)
    answerItems.items.clear()
    lyt_answer.setGone(true)
    topicItems.items.clear()
    lyt_topics.setGone(true)
    peopleItems.items.clear()
    lyt_people.setGone(true)
  
    // An error message containing "No record" counts as "no results": it gets a fixed message,
    // with no title and no retry button. Any other error shows a network or generic message along
    // with a retry that runs search again.
    if (getUserMessage().contains("No record")) {
      tv_empty_view_title.setGone(true)
      tv_empty_view_message.setText(R.string.error_no_result_found)
      btn_empty_view_action.setGone(true)
    } else {
      if (isNetworkError())
      {
        tv_empty_view_title.setText(R.string.error_internet_connection_title)
        tv_empty_view_message.setText(R.string.error_internet_connection_message)
      }
      else {
        tv_empty_view_title.setText(R.string.error_title)
        tv_empty_view_message.text = getUserMessage()
      }
      btn_empty_view_action.setText(R.string.error_retry)
      btn_empty_view_action.setOnClickListener { search() }
      tv_empty_view_title.setGone(false)
      btn_empty_view_action.setGone(false)
    }  
    
    lyt_empty.setGone(false)
  }
  
  /**
   * On null or empty data the section is only hidden and its old items stay in the list. Otherwise
   * the list is replaced wholesale, so three old items followed by a response of two leaves
   * exactly those two.
   */
  private fun bindQuestions(data: List<Question>?) {
    if (data.isNullOrEmpty()) {
      lyt_question.setGone(true)
    } else {
      questionItems.items.clear()
      data!!.forEach { questionItems.items.add(QuestionItem(query ?: "", it)) }
      lyt_question.setGone(false)
    }
  }
  
  /**
   * Same rule as bindQuestions: answers are replaced only when the response has some.
   */
  private fun bindAnswers(data: List<QuestionSearch>?) {
    if (data.isNullOrEmpty()) {
      lyt_answer.setGone(true)
    } else {
      answerItems.items.clear()
      data!!.forEach { answerItems.items.add(QuestionSearchViewModel(query ?: "", it)) }
      lyt_answer.setGone(false)
    }
  }
  
  /**
   * Same rule as bindQuestions, applied to the people section.
   */
  private fun bindPeople(data: List<my.quarinor.androidapp.data.model.People>?) {
    if (data.isNullOrEmpty()) {
      lyt_people.setGone(true)
    } else {
      peopleItems.items.clear()
      data!!.forEach { peopleItems.items.add(PeopleItem(query ?: "", it)) }
      lyt_people.setGone(false)
    }
  }
  
  /**
   * Same rule as bindQuestions. These items feed selectedTopicIds, so replacing them changes what
   * updateUserTopics sends.
   */
  private fun bindTopics(data: List<my.quarinor.androidapp.data.model.Topic>?) {
    if (data.isNullOrEmpty()) {
      lyt_topics.setGone(true)
    } else {
      topicItems.items.clear()
      data!!.forEach { topicItems.items.add(TopicItem(query ?: "", it)) }
      lyt_topics.setGone(false)
    }
  }
  
  /**
   * The action is chosen from the item's current flag, and a null item sends "follow". The flag
   * flips only after success; a failure is just logged and the flag keeps its value.
   */
  private fun followUser(item: PeopleItem?, people: People?) {
    quarinorApi.followUser(userUtil.getJwt(), FollowUserRequest(
        people?.userId,
        if (item != null && item.isFollowing) "unfollow" else "follow",
        userUtil.getCookieId()))
      .observeOn(AndroidSchedulers.mainThread())
      .compose(bindUntilEvent<BaseResponse<Any>>(ActivityEvent.DESTROY))
      .subscribe(Consumer<Any> { item?.isFollowing = !(item?.isFollowing ?: true) },
        Consumer<Throwable> { Timber.e(it) })
  }
  
  /**
   * Optimistic toggle: the flag flips before the request, so selectedTopicIds already reflects the
   * new state. Example: a followed topic gives unfollow = true, and the flag becomes false. The
   * request then sends the remaining followed ids. Success keeps it false; failure restores it to
   * true.
   */
  private fun updateUserTopics(item: TopicItem?) {
    val unfollow = item?.isFollowing ?: true
    item?.isFollowing = unfollow.not()
  
    quarinorApi.updateUserTopics(userUtil.getJwt(), UpdateUserTopicsRequest(selectedTopicIds))
      .observeOn(AndroidSchedulers.mainThread())
      .compose(bindUntilEvent<BaseResponse<Any>>(ActivityEvent.DESTROY))
      .subscribe(Consumer<Any> {
        item?.isFollowing =
            if (unfollow) false else true
        // Posted only after a successful topic update, never on failure.
        EventBus.post(ScrollEvent())
      }, Consumer<Throwable> {
        Timber.e(it)
        item?.isFollowing = unfollow
      })
  }
  
  /**
   * The full set of followed topics is sent, not just the one clicked. A null categoryId is sent
   * as 0.
   */
  private val selectedTopicIds: List<Int>
    get() = topicItems.items.asSequence()
      .filter(TopicItem::isFollowing)
      .map({ it.topic.categoryId ?: 0 })
      .toList()
  
  override fun onBackPressed() {
    if (transition == null) {
      super.onBackPressed()
    } else {
      // The toolbar title is hidden before the exit animation runs.
      binding.tvToolbarTitle.setVisible(false)
      transition?.exit(this)
    }
  }
  
  inner class QuestionItems {
    
    private val listener = object : QuestionItem.QuestionItemCallback {
      override fun onQuestionClick(item: QuestionItem, question: Question) {
        // A question without a postId opens detail with id 0.
        QuestionDetailActivity.launchFromSearch(
            this@SearchResultActivity, question?.postId ?: 0, AnalyticsTracker.searchSource)
      }
    }
    
    val items: ObservableList<QuestionItem> = ObservableArrayList()
    
    val itemBinding = ItemBinding.of<QuestionItem>(BR.item,
      R.layout.item_search_question)
      .bindExtra(BR.listener, listener)
  }
  
  inner class AnswerItems {
    
    private val listener = object : QuestionSearchViewModel.QuestionSearchListener {
      override fun onQuestionSearchClicked(item: QuestionSearchViewModel, questionSearch: QuestionSearch) {
        QuestionDetailActivity.launchFromSearch(
            this@SearchResultActivity, questionSearch?.postId ?: 0, AnalyticsTracker.searchSource)
      }
    }
    
    val items: ObservableList<QuestionSearchViewModel> = ObservableArrayList()
    
    val itemBinding = ItemBinding.of<QuestionSearchViewModel>(BR.item,
      R.layout.item_search_answer)
      .bindExtra(BR.listener, listener)
  }
  
  inner class PeopleItems {
    
    private val listener = object : PeopleItem.PeopleItemCallback {
      
      // The action is stored in loginHandler.callback. It runs at once when the user is logged in;
      // otherwise the login screen starts and the callback is left in place.
      override fun onProfileClick(item: PeopleItem, people: People) {
        loginHandler.callback = {
          OtherProfileActivity.start(this@SearchResultActivity, people?.userId) }
        if (!userUtil.isLoggedIn()) LoginEmailActivity.start(this@SearchResultActivity)
        else loginHandler.callback?.invoke()
        
      }
      
      override fun onFollowClick(item: PeopleItem, people: People) {
        // Uses the same stored-callback pattern as onProfileClick, with followUser as the action.
        loginHandler.callback = { followUser(item, people) }
        if (!userUtil.isLoggedIn()) LoginEmailActivity.start(this@SearchResultActivity)
        else loginHandler.callback?.invoke()
      }
    }
    
    val items: ObservableList<PeopleItem> = ObservableArrayList()
    
    val itemBinding = ItemBinding.of<PeopleItem>(BR.item,
      R.layout.item_search_people)
      .bindExtra(BR.listener, listener)
  }
  
  inner class TopicItems {
    
    private val listener = object : TopicItem.TopicItemCallback {
      // Every topic click toggles that topic's follow state and sends the whole followed set.
      override fun onTopicClick(item: TopicItem, topic: Topic) {
        updateUserTopics(item)
      }
    }
    
    val items: ObservableList<TopicItem> = ObservableArrayList()
    
    val itemBinding = ItemBinding.of<TopicItem>(BR.item,
      R.layout.item_search_topic)
      .bindExtra(BR.listener, listener)
  }
  
  companion object {
    
    private const val EXTRA_QUERY = "query_key"
    
    /**
     * Stores the query under EXTRA_QUERY, where the lazy query property reads it back.
     */
    fun newIntent(context: Context, query: String) =
      Intent(context, SearchResultActivity::class.java)
        .apply { putExtra(EXTRA_QUERY, query) }!!
  }
}
