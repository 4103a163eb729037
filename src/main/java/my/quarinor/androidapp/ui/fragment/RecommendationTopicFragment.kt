/*
 * Loads the topics the user follows, shows them as rows the user can switch on and off, and sends
 * every change to the server. After the view is created, the list holder is bound to the layout
 * and loadTopics fills its shared topic list while switching between the progress bar, the content
 * and the empty layout. Each row's listener calls toggleTopic, which flips the row first, posts
 * the category ids of all followed rows, and flips it back on failure. updateTitle counts the
 * followed rows against a target of 3 and posts an ExpandState on the event bus.
 */
package my.quarinor.androidapp.ui.fragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.trello.rxlifecycle2.android.FragmentEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.RecommendationTopicFragmentBinding
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.TopicViewModel
import my.quarinor.androidapp.util.events.ErrorEvent
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ExpandState
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * A [Fragment] subclass to suggest the user topic options.
 */
class RecommendationTopicFragment : BaseFragment() {
    private lateinit var binding: RecommendationTopicFragmentBinding

    private val topicsHolder = TopicListHolder()

    private var selectedTopicIds: List<Int> = arrayListOf()

    /**
     * Recomputed on every read from rows whose isFollowing is set, keeping list order and
     * duplicates; a row without a topic counts as category 0. For example, followed rows with
     * categories 4 and 9 give [4, 9].
     */
    private val selectedCategoryIds: List<Int>
        get() = topicsHolder.topics
                .asSequence()   // lazy
                .filter { it.isFollowing }
                .map { it.topic?.categoryId ?: 0 }
                .toList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecommendationTopicFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        loadTopics()
    }

    private fun setupViews() {
        // The layout reads both the rows and the row binding from this holder.
        binding.setViewModel(topicsHolder)

        val recyclerView: RecyclerView = view!!.findViewById(R.id.recycler_view)
        // With nested scrolling off, the list scrolls together with its enclosing container.
        recyclerView.isNestedScrollingEnabled = false

        val skipButton: TextView = view!!.findViewById(R.id.btn_skip)
        skipButton.setOnClickListener {
            // Skipping only posts an ErrorEvent on the shared bus; whatever receives it decides
            // what happens next.
            EventBus.post(ErrorEvent())
        }
    }

    private fun loadTopics() {
        // Results are observed on the main thread so the callbacks can touch views. The
        // subscription ends when the view is destroyed, so no callback runs once view!! would
        // fail.
        quarinorApi.getFollowedTopics(
                userUtil.getJwt(),
                userUtil.getLocationType(),
                userUtil.getLanguageCode(),
                userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> {
                    val emptyLayout: LinearLayout = view!!.findViewById(R.id.lyt_empty)
                    emptyLayout.setGone(true)

                    val progressBar: MaterialProgressBar = view!!.findViewById(R.id.progress_bar)
                    progressBar.setGone(false)
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(Consumer<BaseResponse<List<Topic>>> { response ->
                    val progressBar: MaterialProgressBar = view!!.findViewById(R.id.progress_bar)
                    progressBar.setGone(true)

                    addTopics(response.data)

                    val contentLayout: LinearLayout = view!!.findViewById(R.id.lyt_content)
                    contentLayout.setGone(false)

                    updateTitle()
                }, Consumer<Throwable> {
                    Timber.e(it)
                    val progressBar: MaterialProgressBar = view!!.findViewById(R.id.progress_bar)
                    progressBar.setGone(true)

                    // The error layout appears only when no rows are loaded, so a failed reload
                    // leaves rows from an earlier load on screen.
                    if (topicsHolder.topics.size == 0) showError(it)
                })
    }

    private fun addTopics(data: List<Topic>?) {
        // A null list adds nothing. A loaded list replaces the rows, which stay while the pager
        // recreates this page's view.
        if (data != null) topicsHolder.topics.clear()
        data?.forEach {
            topicsHolder.topics.add(TopicViewModel(it))
        }
    }

    private fun toggleTopic(topicModel: TopicViewModel?) {
        // A null model counts as not followed. Nothing is flipped, but the request is still sent
        // with the current selection.
        val following = !(topicModel?.isFollowing ?: false)

        // The flip must come before selectedCategoryIds is read, because that list is built from
        // isFollowing. The request therefore already carries the new choice.
        topicModel?.isFollowing = following

        val topicCategoryIds = selectedCategoryIds
        quarinorApi.updateUserTopics(userUtil.getJwt(), UpdateUserTopicsRequest(topicCategoryIds))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        Consumer<Any> {
                            topicModel?.isFollowing = following
                            updateTitle()
                        },
                        Consumer<Throwable> {
                            Timber.e(it)
                            // Only the row is restored. The title was never changed for this
                            // toggle, so it still matches.
                            topicModel?.isFollowing = !following
                        })
    }

    private fun updateTitle() {
        val selectedTopicCount = selectedCategoryIds.size
        val titleTextView: TextView = view!!.findViewById(R.id.tv_title)
        // Fills in the followed count and the fixed target, so two followed rows give 2 and 3.
        titleTextView.text = String.format(getString(R.string.recommendation_topic_format), selectedTopicCount, 3)

        // Posts true once three or more rows are followed, for example 3 >= 3, and false below
        // that.
        EventBus.post(ExpandState(selectedTopicCount >= 3))
    }

    private fun showError(e: Throwable) {
        // A "No record" message is treated as an empty result: the title and action button are
        // hidden and the empty-topics text is shown, with no retry.
        if (e.getUserMessage().contains("No record")) {
            val errorMessage: TextView = view!!.findViewById(R.id.tv_empty_view_title)
            errorMessage.setGone(true)

            val errorDescription: TextView = view!!.findViewById(R.id.tv_empty_view_message)
            errorDescription.setText(R.string.error_empty_other_topics)
            val skipButton: Button = view!!.findViewById(R.id.btn_empty_view_action)
            skipButton.setGone(true)
        } else {
            // Network failures get fixed connection texts, and other failures show the error's own
            // user message.
            if(e.isNetworkError()) {
                val errorMessage: TextView = view!!.findViewById(R.id.tv_empty_view_title)
                errorMessage.setText(R.string.error_internet_connection_title)

                val errorDescription: TextView = view!!.findViewById(R.id.tv_empty_view_message)
                errorDescription.setText(R.string.error_internet_connection_message)
            } else {
                val errorMessage: TextView = view!!.findViewById(R.id.tv_empty_view_title)
                errorMessage.setText(R.string.error_title)

                val errorDescription: TextView = view!!.findViewById(R.id.tv_empty_view_message)
                errorDescription.text = e.getUserMessage()
            }

            val retryButton: Button = view!!.findViewById(R.id.btn_empty_view_action)
            retryButton.setText(R.string.error_retry)
            // A retry calls loadTopics again, which hides this layout again when it subscribes.
            retryButton.setOnClickListener {
                loadTopics()
            }
            retryButton.setGone(false)
        }

        val errorLayout: LinearLayout = view!!.findViewById(R.id.lyt_empty)
        errorLayout.setGone(false)
    }

    override fun setUserVisibleHint(userVisibleHint: Boolean) {
        super.setUserVisibleHint(userVisibleHint)
        // The isVisible check matters because the visibility hint can arrive before the view
        // exists, and updateTitle dereferences view!!.
        if (userVisibleHint && isVisible) {
            updateTitle()
        }
    }

    /**
     * Declared inner so the row listener can call the fragment's toggleTopic.
     */
    inner class TopicListHolder {
        val topics: ObservableList<TopicViewModel> = ObservableArrayList()
        private val listener = object: TopicViewModel.TopicListener {
            override fun onTopicChanged(viewModel: TopicViewModel, topic: Topic) {
                toggleTopic(viewModel)
            }
        }

        /**
         * Each row inflates item_followed_topic and receives its model as item and the shared
         * listener as listener.
         */
        val itemBinding: ItemBinding<TopicViewModel> = ItemBinding
                .of<TopicViewModel>(BR.item, R.layout.item_followed_topic)
                .bindExtra(BR.listener, listener)
    }

    companion object {
        /**
         * Builds the fragment with no arguments; it sets up everything else itself once its view
         * is created.
         */
        fun createFragment(): RecommendationTopicFragment = RecommendationTopicFragment()
    }
}
