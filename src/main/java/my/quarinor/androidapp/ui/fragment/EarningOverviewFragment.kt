/*
 * Shows an earnings report screen: a summary bar chart of answers and shares against a payment
 * threshold, and a per-topic breakdown of earnings and remaining budget. When the view is created,
 * the pickers are wired up and a first "refresh" load runs. Later loads happen when apply is
 * pressed, reading the topic, date-range, month and year labels back out of their TextViews. The
 * range label drives dateRangeType through a text-change stream, and the topic lists are rebuilt
 * from each response. A refresh load also fills the summary and may show the error view, while an
 * apply load only updates the detail section.
 */
package my.quarinor.androidapp.ui.fragment

import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_earning_overview.*
import kotlinx.android.synthetic.main.view_empty.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.RecyclerBinding
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.DetailTopicItem
import my.quarinor.androidapp.data.model.Earning
import my.quarinor.androidapp.ui.activity.EarningDetailActivity
import my.quarinor.androidapp.ui.base.BaseFragment
import my.quarinor.androidapp.ui.feed.StringPicker
import my.quarinor.androidapp.util.extensions.applyTypeface
import my.quarinor.androidapp.util.extensions.dpToPx
import my.quarinor.androidapp.util.extensions.formatInt
import my.quarinor.androidapp.util.extensions.formatPrice
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isNetworkError
import my.quarinor.androidapp.util.extensions.loadFont
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class EarningOverviewFragment : BaseFragment() {

    // Member
    private var dateRangeType = "thismonth"
    /**
     * The months array from DateFormatSymbols has 13 entries, the last being empty for the
     * Gregorian calendar, so only the first 12 names are kept and list index 0 is January.
     */
    private val monthNames = DateFormatSymbols(Locale(userUtil.getLanguage())).months.copyOfRange(0, 12)
    private var topicItems: List<DetailTopicItem?>? = emptyList()
    /**
     * Parallel to topicItems but shifted by one: index 0 holds the "all topics" label added after
     * each load, so topicNames[i] names topicItems[i - 1].
     */
    private var topicNames: MutableList<String> = mutableListOf()

    companion object {
        fun create() = EarningOverviewFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_earning_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        // The first load uses isRefresh = true, so it shows the inline progress bar and, on
        // failure, the retryable error view.
        loadReport(isRefresh = true)
    }

    private fun setupClickListeners() {

        btn_topic.setOnClickListener {
            showPickerMenu(it, tv_topic, topicNames)
        }

        btn_date_range.setOnClickListener {
            val options = resources.getStringArray(R.array.earning_date_range)
            showPickerMenu(it, tv_date_range, options.toList())
        }

        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        btn_month.setOnClickListener {
            showPickerMenu(it, tv_month, monthNames.toList())
        }
        // Calendar.MONTH is zero-based, which matches the indexes of monthNames.
        tv_month.text = monthNames[currentMonth]

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val yearOptions = mutableListOf(currentYear)
        // 2018 is always offered as the earliest year
        if (!yearOptions.contains(2018)) yearOptions.add(0, 2018)
        btn_year.setOnClickListener {
            showPickerMenu(it, tv_year, yearOptions.map { it.toString() })
        }
        tv_year.text = currentYear.toString()

        btn_apply.setOnClickListener {
            loadReport()
        }

        btn_advanced_report.setOnClickListener {
            EarningDetailActivity.start(context)
        }

        // RxTextView.textChanges emits the current text as soon as it is subscribed, so the month
        // and year rows and dateRangeType are set straight away. Picking a range in the popup then
        // re-triggers this subscriber.
        RxTextView.textChanges(tv_date_range)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe {
                    val isThisMonth = it.toString() == getString(R.string.earning_range_this_month)
                    lyt_month.setGone(isThisMonth)
                    lyt_year.setGone(isThisMonth)
                    dateRangeType = if (isThisMonth) "thismonth" else "custom"
                }
    }

    private fun loadReport(isRefresh: Boolean = false) {

        // If the label is not found, indexOf gives -1, and 0 means "all topics". Both leave
        // topicId null. For example, index 2 selects topicItems[1].
        val index = topicNames.indexOf(tv_topic.text)
        // Index 0 is the "all topics" entry, so topic items start at 1
        val topicId = if (index > 0) topicItems?.get(index - 1)?.categoryId else null
        val month = if (dateRangeType == "thismonth") {
            null
        } else {
            // This converts the name's position to a 1-based month for the API. For example, the
            // third name in the list gives 3.
            monthNames.indexOf(tv_month.text) + 1
        }
        val year = if (dateRangeType == "thismonth") {
            null
        } else {
            tv_year.text.toString().toInt()
        }

        quarinorApi
                .getEarningReport(userUtil.getJwt(), dateRangeType, topicId, month, year)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {

                    if (isRefresh) {
                        progress_bar.setGone(false)
                        lyt_empty.setGone(true)
                    } else {
                        showProgress()
                    }
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe({

                    topicItems = it.detailTopic?.topics
                    topicNames = topicItems?.map { it?.categoryName ?: "" }?.toMutableList()
                            ?: mutableListOf()
                    // Prepending here keeps the one-position offset that the topicId lookup in
                    // loadReport relies on.
                    topicNames.add(0, getString(R.string.earning_all_topic))
                    // This only clears the progress indicators and the error layout before
                    // binding. It does not show an empty view.
                    showEmptyState()

                    // The summary chart and content are shown only on refresh loads, so applying a
                    // filter leaves the overall summary unchanged.
                    if (isRefresh) {
                        bindSummary(it)
                        sv_content.setGone(false)
                    }

                    bindDetails(it)

                }, {

                    Timber.e(it)
                    showEmptyState()
                    // Failures from apply loads are only logged and the current content stays on
                    // screen. Only refresh failures replace the screen with the error view.
                    if (isRefresh) showErrorState(it)
                })
    }

    private fun bindSummary(response: BaseResponse<Earning>) {

        val earning = response.data

        tv_earning.text = earning?.totalEarning
        // Progress is a count of answers plus shares, measured against the payment threshold
        // truncated to an Int. For example, 3 answers and 2 shares against a threshold of 10.0
        // animate to 5 of 10.
        bar_chart.animateProgress(
                progress = (earning?.totalAnswers ?: 0) + (earning?.totalShares ?: 0),
                max = (earning?.paymentThreshold ?: 0).toInt(),
                barColor = R.color.quarinor_blue)
        tv_chart_min_value.text = "${earning?.currency}${0.formatInt()}"
        tv_chart_max_value.text = "${earning?.currency}${(earning?.paymentThreshold ?: 0.0).formatPrice()}"
        tv_chart_value.text = earning?.totalEarning
    }

    private fun bindDetails(response: BaseResponse<Earning>) {

        val earning = response.data
        val range = if (dateRangeType == "thismonth") {
            getString(R.string.earning_range_this_month)
        } else {
            tv_month.text
        }

        tv_range_month.text = "$range (${earning?.dateRange})"

        val detailEarningTopic = earning?.detailEarningTopic
        // Topic-specific detail values win when present. Otherwise the overall totals are used,
        // then 0 or an empty label.
        tv_answer_count.text = String.format(getString(R.string.earning_answer_format), detailEarningTopic?.quantityAnswers ?: earning?.totalAnswers ?: 0)
        tv_answer_earning.text = detailEarningTopic?.earningAnswersLabel ?: earning?.totalAnswersEarning ?: ""
        tv_share_count.text = String.format(getString(R.string.earning_share_format), detailEarningTopic?.quantityShares ?: earning?.totalShares ?: 0)
        tv_share_earning.text = detailEarningTopic?.earningSharesLabel ?: earning?.totalSharesEarning ?: ""
        // Without topic detail, the total is answers plus shares. For example, 4 answers and 1
        // share show "5".
        tv_total_count.text = (detailEarningTopic?.quantityTotal ?: (earning?.totalAnswers ?: 0) + (earning?.totalShares ?: 0)).toString()
        tv_total_earning.text = detailEarningTopic?.earningTotalLabel ?: earning?.totalEarning ?: ""
        // The formatted sentence and the topic name are passed to applyTypeface with the bold
        // font, so that name is the highlighted part.
        tv_earning_topic.text = String
                .format(getString(R.string.earning_total_from_topic_format), tv_topic.text)
                .applyTypeface(context?.loadFont(R.font.myriad_pro_bold), tv_topic.text.toString())

        bar_chart_overall.animateProgress(
                progress = (earning?.totalCurrent ?: 0.0).toInt(),
                max = (earning?.totalBudget ?: 0.0).toInt(),
                barColor = R.color.yellow)
        val overallLeft = String.format(getString(R.string.earning_left_format), earning?.budgetLeftLabel ?: "")
        tv_earning_topic_info.text = ("${earning?.totalCurrentLabel ?: ""} / ${earning?.totalBudgetLabel ?: ""} ($overallLeft)")
                .applyTypeface(context?.loadFont(R.font.myriad_pro_bold), "($overallLeft)")

        // The remaining budget is the budget minus what has been earned. For example, 100.0 budget
        // and 40.5 current give 59.5, which is then formatted with the currency prefix.
        val answersLeft = (earning?.totalAnswersBudget ?: 0.0) - (earning?.totalCurrentAnswers ?: 0.0)
        tv_answer_left.text = String.format(getString(R.string.earning_left_format), "${earning?.currency ?: ""} ${answersLeft.formatPrice()}")

        val sharesLeft = (earning?.totalSharesBudget ?: 0.0) - (earning?.totalCurrentShares ?: 0.0)
        tv_share_left.text = String.format(getString(R.string.earning_left_format), "${earning?.currency ?: ""} ${sharesLeft.formatPrice()}")

        tv_total_left.text = String.format(getString(R.string.earning_left_format), "${earning?.currency ?: ""} ${earning?.budgetLeft?.formatPrice()}")
    }

    private fun showEmptyState() {

        hideProgress()
        progress_bar.setGone(true)
        lyt_empty.setGone(true)
    }

    private fun showErrorState(throwable: Throwable) {

        if (throwable.isNetworkError()) {
            tv_empty_view_title.setText(R.string.error_internet_connection_title)
            tv_empty_view_message.setText(R.string.error_internet_connection_message)
        } else {
            tv_empty_view_title.setText(R.string.error_title)
            tv_empty_view_message.text = throwable.getUserMessage()
        }

        btn_empty_view_action.setText(R.string.error_retry)
        // Retry reloads as a refresh, so the summary and content are shown again on success.
        btn_empty_view_action.setOnClickListener {
            loadReport(isRefresh = true)
        }

        btn_empty_view_action.setGone(false)
        lyt_empty.setGone(false)
    }

    private fun showPickerMenu(anchor: View, textView: TextView, options: List<String>) {

        val menuBinding = DataBindingUtil.inflate<RecyclerBinding>(layoutInflater, R.layout.menu_string_picker, null, false)
        val popupView = menuBinding.root
        // The popup is sized for at most 6 rows. For example, the 12 month names still get a 6-row
        // popup.
        val height = if (options.size < 6) options.size else 6
        // createPopup already shows the popup, so the rows are filled in after it appears.
        val popup = createPopup(popupView, anchor, height)

            val viewModel = StringPicker()
            menuBinding.setViewModel(viewModel)

            options.forEach { option ->
                viewModel.items.add(StringPicker.StringPickerItem(option, View.OnClickListener {
                    popup.dismiss()
                    // Setting the label is the whole selection. Nothing is reloaded until apply is
                    // pressed, except that the date-range label re-runs its text-change
                    // subscriber.
                    textView.text = option
                }))
            }
    }

    private fun createPopup(popupView: View, anchor: View, height: Int): PopupWindow {

        // The width of 150dp and the 36dp per row are converted with the system display metrics
        // instead of the fragment's own resources.
        val width = Math.round(Resources.getSystem().dpToPx(150f))
        val popup = PopupWindow(popupView, width, Math.round(Resources.getSystem().dpToPx(36f)) * height)

        // A background drawable is set together with isOutsideTouchable so that a touch outside
        // the popup dismisses it.
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)

        return popup
    }

}
