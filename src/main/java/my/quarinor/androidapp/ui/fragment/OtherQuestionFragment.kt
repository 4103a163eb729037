/*
 * Shows a paged list of another user's questions. Pages of 10 come from the API and are appended
 * to an observable list, which a data-bound RecyclerView renders through ListAdapterHolder.
 * onViewCreated binds the holder, starts the scroll watcher, then loads from offset 0. Scrolling
 * near the end requests the next page, using the current item count as the offset. The error panel
 * appears only while the list is empty, and every subscription ends on fragment destroy.
 */
package my.quarinor.androidapp.ui.fragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_other_question.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.FragmentOtherQuestionBinding
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.ui.activity.QuestionDetailActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.QuestionSummaryItem
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import timber.log.Timber

class OtherQuestionFragment : BaseFragment() {

    private lateinit var binding: FragmentOtherQuestionBinding
    private val adapterHolder = ListAdapterHolder()
    /**
     * Set to true only by the scroll path just before it requests a page, and cleared by both the
     * success and error callbacks. The first load and retry loads leave it untouched.
     */
    private var loading: Boolean = false
    /**
     * Read lazily from the arguments. It is null when there are no arguments or no key, and the
     * request then sends an empty string.
     */
    private val userId: String? by lazy {
        arguments?.getString(USER_ID_KEY)
    }

    companion object {
        private const val USER_ID_KEY = "user_id_key"

        /**
         * Stores the user id in the arguments bundle, which userId later reads.
         */
        fun newInstance(userId: String?): OtherQuestionFragment {
            val fragment = OtherQuestionFragment()
            val bundle = Bundle()
            bundle.putString(USER_ID_KEY, userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtherQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAdapter()
        setupScrollPaging()
        // Runs after the binding and scroll watcher are set up, so the first page lands in a list
        // that is already bound.
        loadQuestions(0)
    }

    private fun bindAdapter() {
        binding.setAdapterHolder(adapterHolder)
    }

    private fun loadQuestions(lastId: Int) {
        // The second argument is the offset (the number of items already loaded) and the third is
        // the page size of 10.
        quarinorApi.getQuestionsOfUser(userUtil.getJwt(),
                lastId,
                10,
                userId ?: "",
                userUtil.getLocationType(),
                userUtil.getLanguageCode(),
                userUtil.getCookieId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Shows the spinner and hides the empty panel only for the first page, so
                    // loading later pages never covers the list already shown.
                    if (adapterHolder.items.isEmpty()) {
                        progress_bar.setGone(false)
                        lyt_empty.setGone(true)
                    }
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        { response ->
                            loading = false
                            progress_bar.setGone(true)
                            appendQuestions(response.data)
                        },
                        {
                            Timber.e(it)
                            loading = false
                            progress_bar.setGone(true)
                            // A failed later page is only logged and the loaded items stay. The
                            // panel shows only when nothing has loaded.
                            if (adapterHolder.items.isEmpty()) {
                                showErrorState(it)
                            }
                        }
                )
    }

    private fun appendQuestions(questions: List<Question>?) {
        // A null data field appends nothing.
        questions?.forEach {
            adapterHolder.items.add(QuestionSummaryItem(it))
        }
    }

    private fun showErrorState(t: Throwable) {
        if (t.isNetworkError()) {
            tv_empty_view_title.setText(R.string.error_internet_connection_title)
            tv_empty_view_message.setText(R.string.error_internet_connection_message)
            btn_empty_view_action.setText(R.string.error_retry)
            // Retry restarts from offset 0, which is valid because this panel only appears when
            // the list is empty.
            btn_empty_view_action.setOnClickListener { loadQuestions(0) }
        } else {
            // A message containing "No record" counts as an empty result, not a failure. The title
            // and button are hidden and no retry is offered.
            if (t.getUserMessage().contains("No record")) {
                tv_empty_view_title.setGone(true)
                tv_empty_view_message.setText(R.string.error_empty_other_question)
                btn_empty_view_action.setGone(true)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = t.getUserMessage()
                btn_empty_view_action.setText(R.string.error_retry)
                btn_empty_view_action.setOnClickListener { loadQuestions(0) }
            }
        }
        lyt_empty.visibility = View.VISIBLE
    }

    private fun setupScrollPaging() {
        // With 10 items the threshold is max(0, 10-1-2) = 7. Once position 7 or later is visible,
        // the watcher asks for offset 10. With 0 items the threshold is 0.
        RxRecyclerView.scrollEvents(recycler_view)
                .filter { loading.not() }
                .distinctUntilChanged()
                .map {
                    (recycler_view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                .filter { lastVisibleItemPosition ->
                    lastVisibleItemPosition >= Math.max(0, adapterHolder.items.size - 1 - 2)
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The flag is checked again and set before the request, so further scroll
                    // events are dropped until the callback clears it.
                    if (!loading) {
                        loading = true
                        loadQuestions(adapterHolder.items.size)
                    }
                }
    }

    /**
     * Holds the list and item binding that the layout reads through setAdapterHolder. Adding to
     * items is what updates the view.
     */
    inner class ListAdapterHolder {
        val items: ObservableList<QuestionSummaryItem> = ObservableArrayList()
        private val listener = object : QuestionSummaryItem.QuestionSummaryItemCallback {
            override fun onQuestionSummaryClick(item: QuestionSummaryItem, question: Question) {
                // Opens the detail screen for the tapped question, using the fragment's context.
                QuestionDetailActivity.start(context, question)
            }
        }

        /**
         * Binds each row to item_your_question with the item as BR.item. The single listener is
         * shared by every row as BR.listener.
         */
        val itemBinding: ItemBinding<QuestionSummaryItem> =
                ItemBinding.of<QuestionSummaryItem>(BR.item, R.layout.item_your_question)
                        .bindExtra(BR.listener, listener)
    }
}
