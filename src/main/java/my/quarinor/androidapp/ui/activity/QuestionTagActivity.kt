/*
 * Shows a list of questions, either for a free-text tag or for a topic category, with a follow
 * toggle on topic screens. The Launcher puts the tag, the topic as JSON and two flags into intent
 * extras, and lazy properties read them back. initViews wires the toolbar, mounts a
 * QuestionsFragment and, on topic screens, loads the user's followed topics. refreshFollowingFlag
 * derives the following flag from that list. updateFollowing sends the whole id list and flips the
 * flag on success. Actions that need a login store a callback on loginHandler and run it at once
 * when the user is already logged in.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle2.android.ActivityEvent
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_question_tag.*
import kotlinx.android.synthetic.main.toolbar_follow.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Language
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.fragment.QuestionsFragment
import my.quarinor.androidapp.ui.picker.ConfirmDialog
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ScrollEvent
import my.quarinor.androidapp.util.extensions.setVisible

class QuestionTagActivity : BaseActivity() {

    /**
     * True when the loaded topic list marks this screen's category as followed; it changes only
     * after a load or after a successful update.
     */
    private var following: Boolean = false
    /**
     * Stays null until getFollowedTopics succeeds, and is reset to null when a load fails, so the
     * next follow click loads it again.
     */
    private var topics: List<Topic>? = null

    companion object Launcher {
        private val gson: Gson by lazy {
            QuarinorApplication.instance.gson
        }

        fun start(context: Context?,
                  tag: String? = null,
                  topic: Topic? = null,
                  latest: Boolean = false,
                  newAnswer: Boolean = false) {
            context?.let {
                val intent = Intent(it, QuestionTagActivity::class.java)
                intent.putExtra("tag_key", tag)
                // The topic travels as a JSON string, and the lazy topic property parses it back
                // with the same Gson instance.
                intent.putExtra("topic_key", gson.toJson(topic))
                intent.putExtra("latest_key", latest)
                intent.putExtra("new_answer_key", newAnswer)
                context.startActivity(intent)
            }
        }
    }

    private val tag: String? by lazy { intent.getStringExtra("tag_key") }
    private val topic: Topic? by lazy { gson.fromJson(intent.getStringExtra("topic_key"), Topic::class.java) }
    /**
     * getBooleanExtra always returns a value, false when the extra is absent, so the nullable type
     * never actually holds null.
     */
    private val isLatest: Boolean? by lazy { intent.getBooleanExtra("latest_key", false) }
    private val isNewAnswer: Boolean? by lazy { intent.getBooleanExtra("new_answer_key", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_tag)
        initViews()
    }

    private fun initViews() {
        btn_toolbar_back.setOnClickListener {
            finish()
        }
        // The follow button is visible only when there is no tag, that is, on topic screens.
        btn_toolbar_follow.setVisible(tag.isNullOrEmpty())
        btn_toolbar_follow.setOnClickListener {
            // The callback is stored on loginHandler before the login check and runs at once when
            // the user is already logged in. A list not loaded, or loaded logged out, is loaded
            // again first, so that the follow list sent keeps the user's other topics.
            val follow = {
                if (following) {
                    showUnfollowConfirmation()
                } else {
                    updateFollowing()
                }
            }
            loginHandler.callback = if (userUtil.isLoggedIn() && topics != null) follow else { { loadFollowedTopics(follow) } }
            if (userUtil.isLoggedIn()) {
                loginHandler.callback?.invoke()
            } else {
                LoginEmailActivity.start(this)
            }
        }
        tv_toolbar_title.text = getTitleText()

        btn_ask.setOnClickListener {
            // Each click replaces the stored callback, so the action pressed last is the one that
            // runs after a login.
            loginHandler.callback = {
                AnalyticsTracker.logCustomEventWithSource(
                        AnalyticsTracker.askQuestionLabel,
                        if (tag == null) AnalyticsTracker.homeSource else AnalyticsTracker.tagSource)
                AskQuestionActivity.start(this)
            }
            if (userUtil.isLoggedIn()) {
                loginHandler.callback?.invoke()
            } else {
                LoginEmailActivity.start(this)
            }
        }

        showQuestionsFragment()

        // Tag screens have no category to follow, so only topic screens need the followed list.
        if (tag == null) {
            loadFollowedTopics()
        }
    }

    private fun showQuestionsFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: QuestionsFragment =
                if (!tag.isNullOrEmpty()) {
                    QuestionsFragment.newInstance(tag.orEmpty())
                } else {
                    // A topic without a categoryId is requested as category 0, and missing flags
                    // default to false.
                    QuestionsFragment.newInstance(topic?.categoryId ?: 0, isLatest ?: false, isNewAnswer ?: false)
                }
        transaction.replace(R.id.lyt_question, fragment)
        transaction.commit()
    }

    private fun showUnfollowConfirmation() {
        val message = String.format(
                getString(R.string.unfollow_topic_confirmation_message),
                tv_toolbar_title.text.toString())

        ConfirmDialog(this)
                .setTitleRes(R.string.confirmation)
                .setMessageText(message)
                .setSaveTextRes(R.string.unfollow)
                .setDiscardTextRes(R.string.cancel)
                .showForResult()
                .filter { save -> save }
                .subscribe { updateFollowing() }
    }

    private fun updateFollowing() {
        // Builds the request from the categories currently followed. For example, if 3 and 5 are
        // followed and this screen is 7 and not followed, the request is [3, 5, 7]; if this screen
        // is 5 and followed, the request is [3].
        var ids = topics?.asSequence()?.filter { it.isFollowing() }
                ?.map { it.categoryId ?: 0 }?.toMutableList()
        if (following) {
            // Remove from the follow list.
            ids = ids?.asSequence()?.filter { it != topic?.categoryId }?.toMutableList()
        } else {
            // Add to the follow list.
            ids?.add(topic?.categoryId ?: 0)
        }
        // The server receives the full replacement list rather than a single change, which is why
        // topics must be loaded first.
        quarinorApi.updateUserTopics(userUtil.getJwt(), UpdateUserTopicsRequest(ids))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ response: BaseResponse<Any>?  ->
                    following = !following
                    setFollowState(following)
                    // Posts a ScrollEvent after the follow list has changed.
                    EventBus.post(ScrollEvent())
                }, {
                    Timber.e(it)
                })
    }

    /**
     * then runs only after a successful load. On failure it is dropped and topics is cleared.
     */
    private fun loadFollowedTopics(then: (() -> Unit)? = null) {
        quarinorApi.getFollowedTopics(userUtil.getJwt(), userUtil.getLocationType(), userUtil.getLanguageCode(), userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ response: BaseResponse<List<Topic>> ->
                    topics = response.data
                    refreshFollowingFlag()
                    then?.invoke()
                }, {
                    topics = null
                    Timber.e(it)
                })
    }

    private fun refreshFollowingFlag() {
        // If this category is not in the list, following and the button keep their previous state.
        topics?.filter { it.categoryId == topic?.categoryId }?.forEach {
            following = it.isFollowing()
            setFollowState(following)
        }
    }

    private fun setFollowState(follow: Boolean) {
        btn_toolbar_follow.isSelected = follow
        // The selected state and the label both follow the flag, and the label offers the opposite
        // action.
        btn_toolbar_follow.setText(if (follow) R.string.unfollow else R.string.follow)
    }

    /**
     * Returns the tag when one is given; otherwise returns the topic name translated for the
     * user's location type.
     */
    private fun getTitleText(): String? {
        if (tag != null) {
            return tag
        }

        return try {
            // Only the first translation entry is used. A null name, malformed JSON or an empty
            // list throws, and the catch below handles it.
            val language = gson.fromJson<List<Language>>(
                    topic?.name,
                    object : TypeToken<List<Language>>() {}.type)[0]
            // Topic names are stored as a JSON list of translations.
            when (userUtil.getLocationType()) {
                // Each location falls back to en when its translation is null.
                1 -> language.ms ?: language.en
                // For example, with location type 2 and a null id, the en translation is shown.
                2 -> language.id ?: language.en
                3 -> language.zh ?: language.en
                else -> language.en
            }
        } catch (e: Exception) {
            // Falls back to the raw stored name, which is null when there is no topic.
            topic?.name
        }
    }
}
