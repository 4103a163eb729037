/*
 * Shows the user's earnings for a chosen period, split into answer earnings and share earnings.
 * Popup pickers write the chosen value into a text view. RxTextView subscriptions on those views
 * switch which sections are visible and set dateRangeType. loadDetail reads dateRangeType, along
 * with the month and year text, to build the request. Each response is turned into view models in
 * two observable lists that the layout binds. setupListeners must run before the first load so
 * that dateRangeType already matches the initial picker text.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_earning_detail.*
import kotlinx.android.synthetic.main.view_empty.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.EarningDetailBaseBinding
import my.quarinor.androidapp.binding.RecyclerBinding
import my.quarinor.androidapp.data.model.EarningAnswer
import my.quarinor.androidapp.data.model.EarningDetail
import my.quarinor.androidapp.data.model.EarningShare
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.ui.feed.EarningAnswerViewModel
import my.quarinor.androidapp.ui.feed.EarningShareViewModel
import my.quarinor.androidapp.ui.feed.StringPicker
import my.quarinor.androidapp.util.extensions.dpToPx
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isGone
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.setGone
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class EarningDetailActivity : BaseActivity() {

    companion object {

        /**
         * A null context makes this a no-op, because the safe call skips startActivity.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, EarningDetailActivity::class.java))
        }
    }

    private lateinit var binding: EarningDetailBaseBinding
    /**
     * Request key sent to the API: "thismonth", "today" or "custom". The date-range subscription
     * rewrites it on every text change.
     */
    private var dateRangeType = "thismonth"
    /**
     * Only the first twelve month names are kept, so picker positions 0 to 11 map directly to
     * months 1 to 12 in loadDetail.
     */
    private val months = DateFormatSymbols(Locale(userUtil.getLanguage())).months.copyOfRange(0, 12)
    private val answerList = AnswerList()
    private val shareList = ShareList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_earning_detail)
        setupListeners()
        loadDetail(true)
    }

    private fun setupListeners() {
        // Hands answerList and shareList to the generated binding so its recycler layouts can read
        // items and itemBinding.
        binding.bindPeriod(answerList)
        binding.bindSortOrder(shareList)
        btn_toolbar_back.setOnClickListener({ finish() })
        lyt_earning_type.setOnClickListener({
            showPicker(it, tv_earning_type, resources.getStringArray(R.array.earning_detail_type).toList())
        })
        btn_date_range.setOnClickListener({
            showPicker(it, tv_date_range, resources.getStringArray(R.array.earning_detail_date_range).toList())
        })
        // Calendar.MONTH is zero-based, so it indexes months directly: March gives 2 and
        // months[2].
        val month = Calendar.getInstance().get(Calendar.MONTH)
        btn_month.setOnClickListener({
            showPicker(it, tv_month, months.toList())
        })
        tv_month.text = months[month]
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The year picker offers the current year, with 2018 put in front when the current year
        // differs. For example, 2020 yields [2018, 2020], while 2018 yields just [2018].
        val years = mutableListOf(year)
        if (!years.contains(2018)) {
            years.add(0, 2018)
        }
        btn_year.setOnClickListener({
            showPicker(it, tv_year, years.map({it.toString()}))
        })
        tv_year.text = year.toString()
        // Apply reloads with showLoader false, taking the showProgress path instead of the inline
        // progress bar.
        btn_apply.setOnClickListener({ loadDetail() })

        // textChanges emits the current text as soon as it is subscribed, so section visibility
        // and the title are set before any picker is used.
        RxTextView.textChanges(tv_earning_type)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    val a1 = it.toString() == getString(R.string.earning_answer)
                    lyt_earning_answer.setGone(!a1)
                    lyt_earning_share.setGone(a1)
                    tv_detail_title.text = getString(if (a1) R.string.earning_answer_title else R.string.earning_share_title)
                })
        RxTextView.textChanges(tv_date_range)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    // Both "this month" and "today" hide the month and year pickers because the
                    // request sends no month or year for them. Any other label counts as custom.
                    val a1 = it.toString() == getString(R.string.earning_range_this_month)
                    val a2 = it.toString() == getString(R.string.earning_range_today)
                    lyt_month.setGone(a1 || a2)
                    lyt_year.setGone(a1 || a2)
                    dateRangeType = when {
                        a1 -> "thismonth"
                        a2 -> "today"
                        else -> "custom"
                    }
                })
    }

    private fun loadDetail(showLoader: Boolean = false) {
        val a1 = dateRangeType == "thismonth"
        // Month and year are null unless the range is custom. A custom "March" gives indexOf 2
        // plus 1, so month 3 is sent.
        val month = if (a1 || dateRangeType == "today") null else months.indexOf(tv_month.text) + 1
        val year = if (dateRangeType == "thismonth" || dateRangeType == "today") null else tv_year.text.toString().toInt()
        quarinorApi.getEarningReportDetail(userUtil.getJwt(), dateRangeType, month, year)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    // The first load and retries use the inline progress bar and hide the empty
                    // view. Apply-triggered reloads use showProgress instead.
                    if (showLoader) {
                        progress_bar.setGone(false)
                        lyt_empty.setGone(true)
                    } else {
                        showProgress()
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    // Loading indicators are cleared before rendering, and lyt_content is then
                    // made visible. That visibility is what the error branch checks.
                    showLoading()
                    renderDetail(it.data)
                    lyt_content.setGone(false)
                }, {
                    Timber.e(it)
                    showLoading()
                    // The error view appears only while content has never been shown. A failed
                    // refresh after a successful load keeps the old data on screen and only logs
                    // the error.
                    if (lyt_content.isGone()) {
                        showError(it)
                    }
                })
    }

    private fun renderDetail(detail: EarningDetail?) {
        tv_range_month.text = detail?.dateRange ?: ""
        val answers = detail?.answers
        bindAnswers(answers)
        // Each empty-state view shows only when its list is null or has no items.
        lyt_empty_answer.setGone(!(answers == null || answers.isEmpty()))
        tv_total_answers.text = String.format(getString(R.string.earning_total_answer_format), detail?.answersTotal ?: 0)
        tv_total_earning.text = detail?.answersTotalEarning ?: ""
        val shares = detail?.shares
        bindShares(shares)
        lyt_empty_share.setGone(!(shares == null || shares.isEmpty()))
        // A null share total displays "0", matching the answer count, which formats 0 when null.
        tv_total_shares.text = detail?.sharesTotal?.toString() ?: "0"
        tv_total_share_earning.text = detail?.sharesTotalEarning ?: ""
    }

    /**
     * The list is cleared first so each load replaces the previous rows rather than appending to
     * them. A null list leaves it empty.
     */
    private fun bindAnswers(items: List<EarningAnswer>?) {
        answerList.items.clear()
        if (items != null) {
            items.forEach {
                answerList.items.add(EarningAnswerViewModel(it))
            }
        }
    }

    private fun bindShares(items: List<EarningShare>?) {
        shareList.items.clear()
        if (items != null) {
            items.forEach {
                shareList.items.add(EarningShareViewModel(it))
            }
        }
    }

    /**
     * Hides every loading indicator and the empty view. Both the success and failure branches of
     * loadDetail call it.
     */
    private fun showLoading() {
        hideProgress()
        progress_bar.setGone(true)
        lyt_empty.setGone(true)
    }

    private fun showError(e: Throwable) {
        if (e.isNetworkError()) {
            tv_empty_view_title.setText(R.string.error_internet_connection_title)
            tv_empty_view_message.setText(R.string.error_internet_connection_message)
        } else {
            tv_empty_view_title.setText(R.string.error_title)
            tv_empty_view_message.text = e.getUserMessage()
        }
        btn_empty_view_action.setText(R.string.error_retry)
        // Retry reloads with showLoader true, the same path as the first load.
        btn_empty_view_action.setOnClickListener({ loadDetail(true) })
        btn_empty_view_action.setGone(false)
        lyt_empty.setGone(false)
    }

    private fun showPicker(anchor: View, textView: TextView, strings: List<String>) {
        val popupView = DataBindingUtil.inflate<RecyclerBinding>(layoutInflater, R.layout.menu_string_picker, null, false)
        val view = popupView.root
        // The popup height is capped at six rows. The twelve-entry month list gets a six-row
        // popup, and a three-entry list gets three rows.
        val popup = createPopup(view, anchor, if (strings.size < 6) strings.size else 6)
        val viewModel = StringPicker()
        popupView.setViewModel(viewModel)

        strings.forEach {
            viewModel.items.add(StringPicker.StringPickerItem(it, PickerItemClickListener(it, viewModel, popup, textView)))
        }
    }

    /**
     * Clicking an item dismisses the popup and writes its text into the target view. For the
     * earning type and date range views, that write fires the textChanges subscriptions that
     * update the screen.
     */
    private class PickerItemClickListener(private val text: String, private val picker: StringPicker,
                                          private val popup: PopupWindow, private val textView: TextView) : View.OnClickListener {

        override fun onClick(view: View) {
            popup.dismiss()
            textView.text = text
        }
    }

    private fun createPopup(view: View, anchor: View, itemCount: Int): PopupWindow {
        // Width is a fixed 150dp, and height is 36dp per row times itemCount, both converted with
        // the system display metrics.
        val width = Math.round(Resources.getSystem().dpToPx(150f))
        val height = Math.round(Resources.getSystem().dpToPx(36f)) * itemCount
        val popup = PopupWindow(view, width, height)
        // Setting a background drawable together with isOutsideTouchable lets a touch outside the
        // popup dismiss it.
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
        return popup
    }

    /**
     * Holds the answer rows: items is observed by the bound recycler, and itemBinding renders each
     * view model with item_earning_answer through the BR.item variable.
     */
    inner class AnswerList {
        val items: ObservableList<EarningAnswerViewModel> = ObservableArrayList()
        val itemBinding = ItemBinding.of<EarningAnswerViewModel>(BR.item, R.layout.item_earning_answer)
    }

    /**
     * Same structure as AnswerList for share rows, rendered with item_earning_share.
     */
    inner class ShareList {
        val items: ObservableList<EarningShareViewModel> = ObservableArrayList()
        val itemBinding = ItemBinding.of<EarningShareViewModel>(BR.item, R.layout.item_earning_share)
    }
}
