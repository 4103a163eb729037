/*
 * Backs one row of a data-bound feed list: most constructors store a single source object
 * (question, hot question, topic, user response, topic list or expert list) and set a numeric
 * feedType, and the layouts read the computed getters for titles, answers, vote totals and badges.
 * Vote display combines the server counts copied from a Question with local deltas that
 * toggleUpvote and toggleDownvote set, after which every binding is refreshed. Topic names are
 * stored as JSON and resolved against the user's location setting. Topic and expert rows expose
 * observable item lists whose binding callbacks open screens, post events or go through the shared
 * login callback holder.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.text.Spannable
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.HotQuestion
import my.quarinor.androidapp.data.model.Language
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.model.RecommendedExpert
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.OtherProfileActivity
import my.quarinor.androidapp.ui.activity.QuestionTagActivity
import my.quarinor.androidapp.util.AppSettings
import my.quarinor.androidapp.util.callback.CallbackHolder
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ExpertSelection
import my.quarinor.androidapp.util.extensions.applyTypeface
import my.quarinor.androidapp.util.extensions.loadFont
import java.util.Locale

/**
 * Every one of the seven constructors sets iconRes to the same drawable, so rows differ by
 * feedType and by which source field is non-null.
 */
@Suppress("unused")
class FeedItem : BaseObservable {

    /**
     * Only the Int constructor sets this, from its drawer argument; every other constructor leaves
     * it false.
     */
    var isShowActions: Boolean = false
        private set

    // The numbers passed to notifyPropertyChanged are the generated data binding property ids
    var isTopicFollowed: Boolean = false
        set(topicFollowed) {
            field = topicFollowed
            notifyPropertyChanged(22)
            notifyPropertyChanged(32)
        }

    /**
     * Set by the topic-list constructor and forwarded unchanged to QuestionTagActivity.start when
     * a topic tile in this row is tapped.
     */
    private var compactTopics: Boolean = false
    private var compactExperts: Boolean = false

    var isTopicsVisible = true
        set(visible) {
            field = visible
            notifyPropertyChanged(3)
        }

    var isExpertsVisible = true
        set(expertsVisible) {
            field = expertsVisible
            notifyPropertyChanged(35)
        }

    var isHighlighted = false
        private set

    val iconRes: Int

    var subtitle: String? = ""
        set(subtitle) {
            field = subtitle
            notifyPropertyChanged(43)
        }

    /**
     * Local vote deltas in the range -1 to 1, set only by the toggle methods; they are added to
     * the server counts, and -1 also marks that vote as inactive.
     */
    private var upvoteCount = 0
    private var downvoteCount = 0

    /**
     * Server counts copied in the Question constructor; they stay 0 for every other kind of row.
     */
    private var upvotes = 0
    private var downvotes = 0

    var feedType = -1
        private set
    var topics: List<Topic> = ArrayList()
        private set
    var recommendedExperts: List<RecommendedExpert> = ArrayList()
        private set
    var hotQuestion: HotQuestion? = null
        private set
    var question: Question? = null
        private set
    var topic: Topic? = null
        private set
    var userResponse: UserResponse? = null
        private set

    /**
     * Starts false. The question constructors assign it, which also fires the change notification.
     */
    var isFollowing: Boolean = false
        set(following) {
            field = following
            notifyPropertyChanged(51)
        }

    /**
     * These are read from the application singleton on first access, not when the item is built.
     */
    private val gson: Gson by lazy {
        QuarinorApplication.instance.gson
    }
    private val userUtil: AppSettings by lazy {
        QuarinorApplication.instance.userUtil
    }
    private val loginHandler: CallbackHolder by lazy {
        QuarinorApplication.instance.loginHandler
    }

    /**
     * Item clicks of the feed rows. The item bindings call these with the row's item and its
     * question, hot question, topic and user response; the View is the clicked view.
     */
    interface ClickListener {
        fun onQuestionClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onUserClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onUpvoteClick(view: View, item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onDownvoteClick(view: View, item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onAnswerClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onFollowTopicClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onShareClick(view: View, item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onFollowQuestionClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onTwitterClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onFacebookClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onOtherAppsClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onCloseClick(item: FeedItem?, q: Question?, hq: HotQuestion?, topic: Topic?, user: UserResponse?)
        fun onPasteEmailClick(item: FeedItem?)
        fun onInviteClick(item: FeedItem?)
    }

    val avatarDefaultRes: Int
        get() = R.drawable.ic_avatar_default

    val bestAnswerUserPicture: String?
        get() = question?.bestAnswer?.postedUser?.userPicture

    fun getHasBestAnswer(): Boolean {
        return question?.bestAnswer != null;
    }

    fun getIsBestAnswerExpertOrPro(): Boolean {
        return question?.bestAnswer?.postedUser?.isExpertOrPro() ?: false
    }

    /**
     * An expert author gets the expert star; a pro author, any other author and a missing author
     * all get the pro star.
     */
    val bestAnswerBadge: Int
        get() {
            val postedUser = question?.bestAnswer?.postedUser
            return if (postedUser != null) if (postedUser.isExpert()) R.drawable.ic_star_expert_small else R.drawable.ic_star_pro_small else R.drawable.ic_star_pro_small
        }

    /**
     * The name is wrapped in the followed-topic format only when the topic is both followed and
     * highlighted; otherwise it is returned unchanged, null included.
     */
    fun getFormattedTopicName(context: Context, name: String?): String? {
        var result: String?
        result = name
        if (isTopicFollowed && isHighlighted) {
            result = String.format(context.getString(R.string.topic_you_follow_format), name)
        }
        return result
    }

    fun getMoreFromTopicText(context: Context): String {
        return String.format(context.getString(R.string.more_from_topic_format), topicName)
    }


    /**
     * The stored name is a JSON array of Language objects and only its first element is used. For
     * example, a name of [{"en":"Food","ms":"Makanan"}] gives "Makanan" for location type 1 and
     * "Food" for type 2. Any failure, such as a plain-text name or an empty array whose index 0
     * throws, falls back to the raw name.
     */
    val topicName: String?
        get() {
            if (topic == null) return null
            try {
                val language = gson.fromJson<List<Language>>(topic?.name, object : TypeToken<List<Language>>() {}.type)[0]
                // 1: Malay, 2: Indonesian, 3: Chinese, otherwise English
                return when (userUtil.getLocationType()) {
                    // Like the other languages, a missing ms value falls back to English.
                    1 -> language.ms ?: language.en
                    2 -> language.id ?: language.en
                    3 -> language.zh ?: language.en
                    else -> language.en
                }
            } catch (e: Exception) {
                return topic?.name
            }
        }

    /**
     * With 10 server upvotes and a local delta of 1 this shows "11"; a delta of -1 shows "9".
     */
    val upvoteTotal: String
        get() = (upvotes + upvoteCount).toString()

    val downvoteTotal: String
        get() = (downvotes + downvoteCount).toString()

    /**
     * The best answer's text wins over the question description, and an empty best answer falls
     * through to the description.
     */
    val answerPreview: String
        get() {
            if (!question?.bestAnswer?.answer.isNullOrEmpty()) {
                return question?.bestAnswer?.answer ?: ""
            } else if (!question?.description.isNullOrEmpty()) {
                return question?.description ?: ""
            }

            return ""
        }

    fun getViewsAndAnswersText(context: Context): String {
        // Without a question both numbers default to 0, and the default locale decides how the
        // digits are formatted.
        return String.format(Locale.getDefault(), context.getString(R.string.views_and_answer_format), question?.totalviews ?: 0, question?.answerCount ?: 0)
    }

    fun getAnsweredAtText(context: Context): String {
        return String.format(context.getString(R.string.answered_at_format), question?.bestAnswer?.createdAtHuman)
    }

    fun getAskedAtText(context: Context): String {
        return String.format(context.getString(R.string.asked_at_format), hotQuestion?.createdAtHuman)
    }

    fun getAskQuestionText(context: Context): String {
        return String.format(Locale.getDefault(), context.getString(R.string.home_ask_question_format), userResponse?.user?.firstName
                ?: "")
    }

    /**
     * A description alone also counts as an answer here, because this only checks whether
     * answerPreview is non-empty.
     */
    val hasAnswer: Boolean
        get() = !answerPreview.isEmpty()

    /**
     * Among the constructors, only the Int one can produce feedType 6.
     */
    val isHotFeed: Boolean
        get() = feedType == 6

    /**
     * A -1 delta always reads as inactive; otherwise the vote is active if the user toggled it on
     * locally or the question already reports it.
     */
    val isUpvoteActive: Boolean
        get() = upvoteCount != -1 && (upvoteCount != 0 || (question?.isUpvoted ?: false))

    val isDownvoteActive: Boolean
        get() = downvoteCount != -1 && (downvoteCount != 0 || question != null && question!!.isDownvoted)

    val coverPhoto: String?
        get() = question?.coverPhoto

    private val hasCoverPhoto: Boolean
        get() = !coverPhoto.isNullOrEmpty()

    /**
     * When a cover photo exists exactly one of these two flags is true; without one both are
     * false.
     */
    val hasAnswerAndCover: Boolean
        get() = hasAnswer && hasCoverPhoto

    val hasNoAnswerAndCover: Boolean
        get() = !hasAnswer && hasCoverPhoto

    val userPicture: String
        get() = userResponse?.profile?.picture ?: ""

    /**
     * A row with a user response falls back to the default avatar, and any other row falls back to
     * the question image placeholder.
     */
    val avatarPlaceholder: Int
        get() = if (userResponse != null) R.drawable.ic_avatar_default else R.drawable.ic_question_image_placeholder

    /**
     * False both when there is no user response and when its isNotEmpty check fails.
     */
    val hasUserInfo: Boolean
        get() = userResponse?.isNotEmpty() == true

    val topicPhoto: String
        get() = topic?.photo ?: ""

    val questionTitle: String?
        get() {
            // A question's own title takes priority; the hot question's title is used only when
            // the question or its title is null.
            if (question?.title != null) return question?.title
            return hotQuestion?.title
        }

    val bestAnswerUserLabel: Spannable
        get() {
            val postedUser = question?.bestAnswer?.postedUser
            val userLabel: String
            // The label becomes "name, summary" when a summary exists, the name alone otherwise,
            // and an empty string when there is no best-answer author.
            userLabel = if (!postedUser?.userSummary.isNullOrEmpty()) {
                postedUser?.userName + ", " + postedUser?.userSummary
            } else if (postedUser != null) {
                postedUser.userName ?: ""
            } else {
                ""
            }
            return userLabel.applyTypeface(QuarinorApplication.instance.appContext.loadFont(R.font.myriad_pro_bold), postedUser?.userName)
        }

    /**
     * The votes and following state are copied from the question up front; a null question leaves
     * the counts at 0 and following false.
     */
    constructor(question: Question?, hasMoreVisibility: Boolean = false) {
        this.iconRes = R.drawable.hot
        this.feedType = if (hasMoreVisibility) 3 else 2
        this.question = question
        // This goes through the setter, so the following flag's change notification fires during
        // construction.
        isFollowing = question?.isQuestionFollowingYes ?: false
        upvotes = question?.upvotes ?: 0
        downvotes = question?.downvotes ?: 0
    }

    /**
     * A hot question row copies no vote counts, so its totals come only from the local deltas.
     */
    constructor(question: HotQuestion?) {
        this.iconRes = R.drawable.hot
        this.feedType = 5
        this.hotQuestion = question
        isFollowing = question?.isQuestionFollowingYes() ?: false
    }

    constructor(topic: Topic?, hasMoreVisibility: Boolean, isCurrentTopicVisibility: Boolean) {
        this.iconRes = R.drawable.hot
        this.feedType = 4
        this.topic = topic
        this.isHighlighted = hasMoreVisibility
        // Assigning through the setter fires the two followed-topic notifications.
        this.isTopicFollowed = isCurrentTopicVisibility
    }

    constructor(userResponse: UserResponse) {
        this.iconRes = R.drawable.hot
        this.feedType = 0
        this.userResponse = userResponse
    }

    /**
     * The caller chooses feedType directly here, and no source object is set.
     */
    constructor(question: Int, drawer: Boolean) {
        this.feedType = question
        this.iconRes = R.drawable.hot
        this.isShowActions = drawer
    }

    constructor(context: Context?, topics: List<Topic>, topicsVisibility: Boolean = false, expertsVisibility: Boolean = false) {
        this.iconRes = R.drawable.hot
        this.feedType = 1
        compactTopics = topicsVisibility
        compactExperts = expertsVisibility
        this.topics = topics
        // Kotlin runs property initializers such as topicItems and expertItems before each
        // secondary constructor's body, so these lists already exist when the loop fills them.
        for (item in topics) {
            topicItems.items.add(TopicItemViewModel(item))
        }
    }

    constructor(recommendedExperts: List<RecommendedExpert>) {
        this.iconRes = R.drawable.hot
        this.feedType = 9
        this.recommendedExperts = recommendedExperts
        for (item in recommendedExperts) {
            expertItems.items.add(RecommendedExpertViewModel(item))
        }
    }

    /**
     * Both deltas are derived from the question's stored flags, not from the current deltas. For
     * example, if the question is downvoted but not upvoted, upvoteCount becomes 1 and
     * downvoteCount becomes -1, so 10/3 server counts show 11/2.
     */
    fun toggleUpvote() {
        if (question != null) {
            setUpvoteCount(if (question?.isUpvoted == true) 0 else 1)
            setDownvoteCount(if (question!!.isDownvoted) -1 else 0)
            // The totals and active flags are computed getters with no ids of their own, so the
            // whole item is invalidated.
            notifyPropertyChanged(BR._all)
        }
    }

    /**
     * If the question is upvoted but not downvoted, upvoteCount becomes -1 and downvoteCount
     * becomes 1, so 10/3 shows 9/4 with only downvote active.
     */
    fun toggleDownvote() {
        if (question != null) {
            setUpvoteCount(if (question?.isUpvoted == true) -1 else 0)
            setDownvoteCount(if (question!!.isDownvoted) 0 else 1)
            notifyPropertyChanged(BR._all)
        }
    }

    private fun setUpvoteCount(upvoteCount: Int) {
        this.upvoteCount = upvoteCount
    }

    private fun setDownvoteCount(downvoteCount: Int) {
        this.downvoteCount = downvoteCount
    }

    val topicItems = TopicItemList()

    /**
     * As an inner class, its listener reads the enclosing item's compact flags at the moment of
     * the tap, not at construction.
     */
    inner class TopicItemList {
        val items: ObservableList<TopicItemViewModel?> = ObservableArrayList<TopicItemViewModel?>()
        val itemBinding: ItemBinding<TopicItemViewModel> = ItemBinding.of<TopicItemViewModel>(BR.topicItemView, R.layout.item_topic)
                .bindExtra(BR.listener, object : TopicItemViewModel.TopicItemCallback {
                    override fun onTopicSelected(context: Context, viewModel: TopicItemViewModel, topic: Topic) {
                        QuestionTagActivity.start(context, null, topic, compactTopics, compactExperts)
                    }
                })
    }

    val expertItems = ExpertItemList()

    inner class ExpertItemList {
        val items: ObservableList<RecommendedExpertViewModel?> = ObservableArrayList<RecommendedExpertViewModel?>()
        val itemBinding: ItemBinding<RecommendedExpertViewModel> = ItemBinding.of<RecommendedExpertViewModel>(BR.item, R.layout.item_recommended_expert)
                .bindExtra(BR.listener, object : RecommendedExpertViewModel.RecommendedExpertListener {
                    override fun onExpertFollowClicked(context: Context, viewModel: RecommendedExpertViewModel, expert: RecommendedExpert) {
                        // Follow taps are not handled here; they are published as an
                        // ExpertSelection event carrying the view model and the expert.
                        EventBus.post(ExpertSelection(viewModel, expert))
                    }

                    override fun onExpertClicked(context: Context, viewModel: RecommendedExpertViewModel, expert: RecommendedExpert) {
                        // The profile-opening callback is stored on the application-wide holder in
                        // both branches. When the user is logged in it runs at once; otherwise
                        // only the login screen is started from here.
                        loginHandler.callback = {
                            OtherProfileActivity.start(context, expert?.id)
                        }
                        if (!userUtil.isLoggedIn()) {
                            LoginEmailActivity.start(context)
                        } else {
                            loginHandler.callback?.invoke()
                        }
                    }
                })
    }

    companion object
}
