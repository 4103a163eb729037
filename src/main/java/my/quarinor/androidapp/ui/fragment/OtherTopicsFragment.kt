/*
 * Shows the topics a given user follows and lets the viewer toggle following on each one. Once the
 * view exists, a TopicListState is bound to the layout and the topics are requested, and the
 * result replaces the observable item list that the item binding renders as rows. Each row calls
 * back through the state's listener into saveTopicSelection, which flips the row, sends the full
 * set of followed ids, and reverts the flip if the request fails. A failed load fills the shared
 * empty layout only when no rows are shown, and its retry button runs the load again.
 */
package my.quarinor.androidapp.ui.fragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import com.trello.rxlifecycle2.android.FragmentEvent
import timber.log.Timber
import kotlinx.android.synthetic.main.fragment_other_topics.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.binding.FragmentOtherTopicsBinding
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.TopicViewModel
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ScrollEvent
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone

class OtherTopicsFragment : BaseFragment() {

    companion object {
        /**
         * Stores the user id under the same key that the lazy userId property reads back; a null
         * id is stored as is.
         */
        fun newInstance(userId: String?): OtherTopicsFragment {
            return OtherTopicsFragment().apply {
                arguments = Bundle().apply { putString("user_id_key", userId) }
            }
        }
    }

    private lateinit var binding: FragmentOtherTopicsBinding
    private val userId: String? by lazy { arguments?.getString("user_id_key") }
    private val topicsState = TopicListState()

    private var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOtherTopicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        loadFollowedTopics()
    }

    private fun bindViewModel() {
        binding.setData(topicsState)
    }

    private fun loadFollowedTopics() {
        // A null userId is sent as an empty string. The subscription is disposed at DESTROY_VIEW
        // because both callbacks touch synthetic view references.
        quarinorApi.getFollowedTopicsOfUser(userUtil.getJwt(), userId ?: "", userUtil.getLocationType(), userUtil.getLanguageCode(), userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The spinner appears only on a first load; a reload over existing rows leaves
                    // them visible.
                    if (topicsState.items.isEmpty()) {
                        progress_bar.setVisibility(View.VISIBLE)
                        lyt_empty.setGone(true)
                    }
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe({ topics ->
                    isLoading = false
                    progress_bar.setGone(true)
                    addTopics(topics.data)
                }, { t ->
                    Timber.e(t)
                    isLoading = false
                    progress_bar.setGone(true)

                    // The error screen is shown only when there is nothing else on screen, so a
                    // failed reload keeps the stale rows.
                    if (topicsState.items.isEmpty()) {
                        showError(t)
                    }
                })
    }

    private fun addTopics(topics: List<Topic>?) {
        // A null list adds nothing. A loaded list replaces any rows already shown.
        if (topics != null) topicsState.items.clear()
        topics?.forEach {
            topicsState.items.add(TopicViewModel(it))
        }
    }

    private fun saveTopicSelection(viewModel: TopicViewModel?) {
        // A null or unfollowed row gives true and a followed row gives false. The row is flipped
        // before the request, so the id list built next already reflects the new choice.
        val newValue = viewModel?.isFollowing != true
        viewModel?.isFollowing = newValue

        // Sends every followed row, not just the changed one. A topic or categoryId that is null
        // is sent as 0.
        val topicIds = topicsState.items
                .asSequence()
                .filter { it.isFollowing }
                .map { it.topic?.categoryId ?: 0 }
                .toList()

        // This is tied to DESTROY rather than DESTROY_VIEW because the callbacks touch only view
        // models and the event bus, not views.
        quarinorApi.updateUserTopics(userUtil.getJwt(), UpdateUserTopicsRequest(topicIds))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    viewModel?.isFollowing = newValue
                    EventBus.post(ScrollEvent())
                }, {
                    Timber.e(it)
                    // Restores the value from before the toggle, so the row matches the server
                    // state that was last accepted.
                    viewModel?.isFollowing = !newValue
                })
    }

    private fun showError(t: Throwable) {
        when {
            t.isNetworkError() -> {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
                btn_empty_view_action.setText(R.string.error_retry)
                btn_empty_view_action.setOnClickListener { loadFollowedTopics() }
            }
            // A server message containing "No record" counts as an empty result, so it hides the
            // title and the retry button instead of offering a retry.
            t.getUserMessage().contains("No record") -> {
                tv_empty_view_title.setGone(true)
                tv_empty_view_message.setText(R.string.error_empty_other_topics)
                btn_empty_view_action.setGone(true)
            }
            else -> {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.setText(t.getUserMessage())
                btn_empty_view_action.setText(R.string.error_retry)
                btn_empty_view_action.setOnClickListener { loadFollowedTopics() }
            }
        }

        lyt_empty.setGone(false)
    }

    /**
     * This is an inner class so the row listener can reach the fragment's saveTopicSelection. It
     * is handed to the layout through setData.
     */
    inner class TopicListState {
        val items: ObservableList<TopicViewModel> = ObservableArrayList<TopicViewModel>()

        private val itemListener = object : TopicViewModel.TopicListener {
            override fun onTopicChanged(viewModel: TopicViewModel, topic: Topic) {
                saveTopicSelection(viewModel)
            }
        }

        /**
         * Each row inflates item_followed_topic with the row model as item and the shared listener
         * as listener.
         */
        val itemBinding: ItemBinding<TopicViewModel> =
                ItemBinding.of<TopicViewModel>(BR.item, R.layout.item_followed_topic)
                        .bindExtra(BR.listener, itemListener)
    }

}
