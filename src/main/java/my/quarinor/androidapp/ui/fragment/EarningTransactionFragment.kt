/*
 * Shows the user's earning transactions as a bound list, with their total above it. The view is
 * inflated through a generated binding whose view model is the inner TransactionItems holder.
 * loadTransactions requests the report with the user's JWT and sums the original amounts on the
 * computation scheduler. Back on the main thread, it either shows the empty view or writes the
 * total and refills the observable list. A failure keeps any items already shown; otherwise it
 * shows an error or empty message, with a retry button that runs the request again.
 */
package my.quarinor.androidapp.ui.fragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_earning_transaction.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.EarningTransactionBinding
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.TransactionReport
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.TransactionReportItem
import my.quarinor.androidapp.util.extensions.formatPrice
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class EarningTransactionFragment : BaseFragment() {

    private lateinit var mBinding: EarningTransactionBinding

    companion object Factory {
        fun create() = EarningTransactionFragment()
    }

    /**
     * This is a fragment field, not a view field, so the list outlives a recreated view. The error
     * path checks it to decide whether an error may replace shown data.
     */
    private val mItems = TransactionItems()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = EarningTransactionBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The holder is bound first so that list changes made by loadTransactions reach the bound
        // view.
        bindBinding()

        // 1) init request
        // 2) calculate income from transaction data
        loadTransactions()
    }

    private fun bindBinding() {
        mBinding.setViewModel(mItems)
    }

    /**
     * load transactions data
     */
    private fun loadTransactions() {
        // The UI steps after the second observeOn run on the main thread. The subscription ends at
        // DESTROY_VIEW, so no callback touches the synthetic views once they are gone.
        quarinorApi.getTransactionReport(userUtil.getJwt())
                .observeOn(Schedulers.computation())
                .map { response ->
                    // sum of the original amounts, null when there is no data
                    val amountSum = response.data?.sumByDouble {
                        it.amountOriginal ?: 0.0
                    }

                    Pair(response, amountSum)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> {
                    // This runs on every subscribe, including retries. It hides any earlier empty
                    // or error view while the progress bar shows.
                    lyt_empty.setGone(true)
                    progress_bar.setGone(false)
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(Consumer<Pair<BaseResponse<List<TransactionReport>>, Double?>> {
                    progress_bar.setGone(true)

                    val (response, amountSum) = it
                    val transactionList = response.data

                    // An empty list lands here too, as empty data and not as an error.
                    if (transactionList == null || transactionList.isEmpty()) {
                        showEmptyView()
                    } else {
                        // Only the first transaction's amount text decides the label. If it
                        // contains IDR in any case, the label is IDR; otherwise, including a null
                        // amount, it is RM.
                        val currencyAbbreviation =
                            if (transactionList.firstOrNull()?.amount?.contains(
                                            "IDR",
                                            ignoreCase = true
                                    ) == true) {
                                "IDR"
                            } else {
                                "RM"
                            }

                        // With amountSum 15.0 and IDR, the text is "IDR " followed by 15.0 as
                        // formatted by formatPrice.
                        tv_earning.text = currencyAbbreviation + " " + (amountSum ?: 0.0).formatPrice()

                        setTransactions(transactionList)

                        lyt_content.setGone(false)
                    }

                }, Consumer<Throwable> { throwable ->
                    Timber.e(throwable)

                    progress_bar.setGone(true)

                    // The error shows only if nothing was loaded before. Otherwise the earlier
                    // list stays visible and the failure is only logged.
                    if (mItems.itemList.isEmpty()) {
                        showError(throwable)
                    }
                })
    }

    /**
     * fill the item list with transactions
     *
     * @param transactions - list of transaction
     */
    private fun setTransactions(transactions: List<TransactionReport>?) {
        // Clearing first keeps a reload from appending duplicates. A null argument leaves the list
        // empty.
        mItems.itemList.clear()

        if (transactions != null) {
            for (t in transactions) {
                mItems.itemList.add(TransactionReportItem(t))
            }
        }
    }

    /**
     * show message if empty transaction data
     */
    private fun showEmptyView() {
        tv_empty_view_title.setGone(true)
        tv_empty_view_message.setText(R.string.error_empty_transaction)
        btn_empty_view_action.setGone(true)

        lyt_empty.setGone(false)
    }

    /**
     * show error UI if empty transaction data
     */
    private fun showError(throwable: Throwable) {
        // A message containing "No record" is treated as empty data, with no title and no retry
        // button.
        if (throwable.getUserMessage().contains("No record")) {
            tv_empty_view_title.setGone(true)
            tv_empty_view_message.setText(R.string.error_empty_transaction)
            btn_empty_view_action.setGone(true)
        } else {
            // determine exception type
            if (throwable.isNetworkError()) {
                tv_empty_view_title.setText(R.string.error_internet_connection_title)
                tv_empty_view_message.setText(R.string.error_internet_connection_message)
            } else {
                tv_empty_view_title.setText(R.string.error_title)
                tv_empty_view_message.text = throwable.getUserMessage()
            }

            // action to retry
            btn_empty_view_action.setText(R.string.error_retry)
            // The listener repeats the whole request, whose doOnSubscribe hides this empty view
            // again.
            btn_empty_view_action.setOnClickListener {
                loadTransactions()
            }
            btn_empty_view_action.setGone(false)
        }

        lyt_empty.setGone(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the observable item list and the item binding that maps each TransactionReportItem to
     * item_transaction through BR.item. As an inner class, it keeps a reference to the fragment.
     */
    inner class TransactionItems {
        private val items: ObservableList<TransactionReportItem> = ObservableArrayList()
        private val itemBinding = ItemBinding.of<TransactionReportItem>(BR.item, R.layout.item_transaction)

        val itemList: ObservableList<TransactionReportItem>
            get() = items

        fun getItemBinding(): ItemBinding<TransactionReportItem> = itemBinding

    }
}
