/*
 * Shows the current user's followed topics as a bound list and lets each row switch following on
 * or off. onCreate binds the layout, wires the toolbar and attaches topicItems as the binding's
 * view model; loadTopics then fetches topics, wraps each in a TopicViewModel and appends it to the
 * observable list the layout renders. A row's listener calls toggleTopic, which flips that row at
 * once, sends every followed row's category id to the server and reverts the flag on failure. A
 * failed load with an empty list fills the empty view, usually with a retry that calls loadTopics
 * again.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_followed_topics.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.FollowedTopicsBaseBinding
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.data.remote.AnalyticsTracker
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.TopicViewModel
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ScrollEvent
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class FollowedTopicsActivity : BaseActivity() {

    private lateinit var binding: FollowedTopicsBaseBinding
    /**
     * Read before showing the progress bar and set back to false when a load ends, either way.
     */
    private var isLoading: Boolean = false
    /**
     * Created with the activity and given to the binding in setupListeners; its items list is the
     * single source the row views are drawn from.
     */
    private val topicItems = TopicItems()

    companion object Launcher {
        fun start(context: Context?) {
            if (context == null) return
            val intent = Intent(context, FollowedTopicsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Inner so the row listener can reach the enclosing activity's toggleTopic.
     */
    inner class TopicItems {
        val items: ObservableList<TopicViewModel> = ObservableArrayList()

        /**
         * Each row inflates item_followed_topic with its TopicViewModel as BR.item and one shared
         * listener as BR.listener; the listener ignores the topic argument and toggles through the
         * view model alone.
         */
        val itemBinding = ItemBinding
                .of<TopicViewModel>(BR.item, R.layout.item_followed_topic)
                .bindExtra(BR.listener, object : TopicViewModel.TopicListener {
                    override fun onTopicChanged(
                        topicViewModel: TopicViewModel,
                        topic: Topic
                    ) {
                        toggleTopic(topicViewModel)
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupListeners, which passes topicItems to this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_followed_topics)
        setupListeners()
        loadTopics()
    }

    private fun setupListeners() {
        btn_toolbar_back.setOnClickListener { finish() }
        btn_toolbar_ask.setOnClickListener {
            AnalyticsTracker.logCustomEventWithSource(
                AnalyticsTracker.askQuestionLabel,
                AnalyticsTracker.followedTopicsScreen
            )
            AskQuestionActivity.start(this)
        }
        binding.setViewModel(topicItems)
        recycler_view.isNestedScrollingEnabled = false
    }

    private fun loadTopics() {
        // Called from onCreate and from the retry button, both on the main thread, so the view
        // changes in doOnSubscribe are made there; bindUntilEvent disposes the request on DESTROY
        // so later callbacks never touch a destroyed activity's views.
        quarinorApi.getFollowedTopics(userUtil.getJwt(), userUtil.getLocationType(), userUtil.getLanguageCode(), userUtil.getCookieId())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (!isLoading) {
                    lyt_empty.setGone(true)
                    progress_bar.setGone(false)
                }
            }
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                {
                    isLoading = false
                    progress_bar.setGone(true)
                    // Appends rather than replaces, so any rows already in the list stay.
                    addTopics(it.data)
                    lyt_content.setGone(false)
                },
                {
                    Timber.e(it)
                    isLoading = false
                    progress_bar.setGone(true)
                    // The error view is used only when nothing is listed, so a failure never hides
                    // rows already shown.
                    if (topicItems.items.isEmpty()) {
                        showError(it)
                    }
                }
            )
    }

    private fun addTopics(topics: List<Topic>?) {
        // A null list adds nothing and leaves the content layout empty.
        topics?.forEach {
            topicItems.items.add(TopicViewModel(it))
        }
    }

    private fun toggleTopic(topicViewModel: TopicViewModel?) {
        // Example: a row with isFollowing true gives false here and is switched off before the
        // request; a null view model gives true, with no row to update.
        val isFollowing = topicViewModel?.isFollowing?.not() ?: true
        topicViewModel?.isFollowing = isFollowing
        // The request carries the whole followed set, not just the change; a row whose topic is
        // null sends 0 as its id.
        val categoryIds = topicItems.items.asSequence()
            .filter { it.isFollowing }
            .map { it.topic?.categoryId ?: 0 }
            .toList()
        quarinorApi.updateUserTopics(userUtil.getJwt(), UpdateUserTopicsRequest(categoryIds))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({
                topicViewModel?.isFollowing = isFollowing
                EventBus.post(ScrollEvent())
            }, {
                Timber.e(it)
                // Restores the value the row had before the tap, undoing the change made above.
                topicViewModel?.isFollowing = !isFollowing
            })
    }

    private fun showError(it: Throwable) {
        // A "No record" message means an empty result, shown without a title or retry button;
        // other errors get a network or generic title plus a retry that reloads.
        if (it.getUserMessage().contains("No record")) {
            tv_empty_view_title.setGone(true)
            tv_empty_view_message.setText(R.string.error_empty_other_answer)
            btn_empty_view_action.setGone(true)
        } else {
            when {
                it.isNetworkError() -> {
                    tv_empty_view_title.setText(R.string.error_internet_connection_title)
                    tv_empty_view_message.setText(R.string.error_internet_connection_message)
                }
                else -> {
                    tv_empty_view_title.setText(R.string.error_title)
                    tv_empty_view_message.text = it.getUserMessage()
                }
            }
            btn_empty_view_action.setText(R.string.error_retry)
            btn_empty_view_action.setOnClickListener { loadTopics() }
            tv_empty_view_title.setGone(false)
            btn_empty_view_action.setGone(false)
        }
        lyt_empty.setGone(false)
    }
}
