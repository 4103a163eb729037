/*
 * Lets the user build a search filter from three tabbed groups (type, time, trend) and save it.
 * The screen starts from the stored filter, or `Filter.default` when none is stored. Tapping a row
 * only changes the in-memory `currentFilter` and redraws that group's check icons from it. Nothing
 * is stored until apply, which saves through `userUtil`, posts `ExpertEvent` on `EventBus` and
 * closes. Tabs use indices 0, 1 and 2, and one group layout and one tab marker are shown at a
 * time.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.Filter
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.ExpertEvent
import my.quarinor.androidapp.util.extensions.setGone

class SearchFilterActivity : BaseActivity() {
	/**
	 * Working copy edited by the select methods; after `onCreate` it is non-null, so the `?.`
	 * calls below always reach it.
	 */
	private var currentFilter: Filter? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_search_filter)
		// A null stored filter falls back to `Filter.default`, so the icons below always have a
		// filter to read.
		currentFilter = userUtil.getFilter()
		if (currentFilter == null) {
			currentFilter = Filter.default
		}
		// Listeners go first because `setupClickListeners` also opens the type tab; the three icon
		// refreshes then mark the starting selections.
		setupClickListeners()
		updateTypeIcons()
		updateTimeIcons()
		updateTrendIcons()
	}

	private fun setupClickListeners() {
		findViewById<ImageButton>(R.id.btn_toolbar_close).setOnClickListener {
			finish()
		}

		// Opens the type tab on start so exactly one group layout is visible before any tap.
		showTypeFilter()
		findViewById<RelativeLayout>(R.id.btn_type).setOnClickListener {
			showTypeFilter()
		}
		findViewById<RelativeLayout>(R.id.btn_time).setOnClickListener { showTimeFilter() }
		findViewById<RelativeLayout>(R.id.btn_trend).setOnClickListener { showTrendFilter() }

		// Each row stores its own key string and redraws its group; if no `is*()` check returns
		// true for a key, every icon in that group stays hidden.
		findViewById<RelativeLayout>(R.id.btn_type_all).setOnClickListener { selectType("all") }
		findViewById<RelativeLayout>(R.id.btn_question).setOnClickListener { selectType("question") }
		findViewById<RelativeLayout>(R.id.btn_answer).setOnClickListener { selectType("answer") }
		findViewById<RelativeLayout>(R.id.btn_topics).setOnClickListener { selectType("topics") }
		findViewById<RelativeLayout>(R.id.btn_people).setOnClickListener { selectType("people") }

		findViewById<RelativeLayout>(R.id.btn_time_all).setOnClickListener { selectTime("all") }
		findViewById<RelativeLayout>(R.id.btn_today).setOnClickListener { selectTime("today") }
		findViewById<RelativeLayout>(R.id.btn_this_week).setOnClickListener { selectTime("thisweek") }
		findViewById<RelativeLayout>(R.id.btn_this_month).setOnClickListener { selectTime("thismonth") }
		findViewById<RelativeLayout>(R.id.btn_this_year).setOnClickListener { selectTime("thisyear") }

		findViewById<RelativeLayout>(R.id.btn_trend_all).setOnClickListener { selectTrend("all") }
		findViewById<RelativeLayout>(R.id.btn_hot).setOnClickListener { selectTrend("hot") }
		findViewById<RelativeLayout>(R.id.btn_new).setOnClickListener { selectTrend("new") }

		// Apply stores and closes, while reset only rewrites the in-memory filter and keeps the
		// screen open.
		findViewById<Button>(R.id.btn_apply).setOnClickListener {
			applyFilter()
		}
		findViewById<Button>(R.id.btn_reset).setOnClickListener {
			resetFilter()
		}
	}

	private fun applyFilter() {
		// The elvis fallback keeps `setFilter` from ever receiving null.
		userUtil.setFilter(currentFilter ?: Filter.default)
		// Posted after `setFilter`, so a subscriber that reads the stored filter sees the new
		// value.
		EventBus.post(ExpertEvent())
		finish()
	}

	/**
	 * Only the in-memory copy changes; closing with the toolbar button afterwards leaves the
	 * stored filter as it was.
	 */
	private fun resetFilter() {
		currentFilter = Filter.default
		updateTypeIcons()
		updateTimeIcons()
		updateTrendIcons()
	}

	private fun showTypeFilter() {
		val layout = findViewById<LinearLayout>(R.id.lyt_filter_type)
		layout.setGone(false)

		updateTabSelection(0)
		updateLayoutVisibility(0)
	}

	private fun showTimeFilter() {
		val layout = findViewById<LinearLayout>(R.id.lyt_filter_time)
		layout.setGone(false)

		updateTabSelection(1)
		updateLayoutVisibility(1)
	}

	private fun showTrendFilter() {
		val layout = findViewById<LinearLayout>(R.id.lyt_filter_trend)
		layout.setGone(false)

		updateTabSelection(2)
		updateLayoutVisibility(2)
	}

	/**
	 * With tab=1, only `btn_time` is selected and `setGone` gets false only for `iv_time`; the
	 * other two markers get true.
	 */
	private fun updateTabSelection(tab: Int) {
		findViewById<RelativeLayout>(R.id.btn_type).isSelected = tab == 0
		findViewById<RelativeLayout>(R.id.btn_time).isSelected = tab == 1
		findViewById<RelativeLayout>(R.id.btn_trend).isSelected = tab == 2

		(findViewById<ImageView>(R.id.iv_type)).setGone(tab != 0)
		(findViewById<ImageView>(R.id.iv_time)).setGone(tab != 1)
		(findViewById<ImageView>(R.id.iv_trend)).setGone(tab != 2)
	}

	/**
	 * Uses the same index mapping as `updateTabSelection`: for tab=2 only `lyt_filter_trend`
	 * receives false.
	 */
	private fun updateLayoutVisibility(tab: Int) {
		(findViewById<LinearLayout>(R.id.lyt_filter_type)).setGone(tab != 0)
		(findViewById<LinearLayout>(R.id.lyt_filter_time)).setGone(tab != 1)
		(findViewById<LinearLayout>(R.id.lyt_filter_trend)).setGone(tab != 2)
	}

	/**
	 * Changes the type only; the chosen time and trend are kept.
	 */
	private fun selectType(type: String) {
		currentFilter?.type = type
		updateTypeIcons()
	}

	/**
	 * `!= true` folds a false check and a null filter together, so in both cases the icon's
	 * `setGone` receives true.
	 */
	private fun updateTypeIcons() {
		(findViewById<ImageView>(R.id.iv_type_all)).setGone(currentFilter?.isTypeAll() != true)
		(findViewById<ImageView>(R.id.iv_question)).setGone(currentFilter?.isTypeQuestion() != true)
		(findViewById<ImageView>(R.id.iv_answer)).setGone(currentFilter?.isTypeAnswer() != true)
		(findViewById<ImageView>(R.id.iv_topics)).setGone(currentFilter?.isTypeTopics() != true)
		(findViewById<ImageView>(R.id.iv_people)).setGone(currentFilter?.isTypePeople() != true)
	}

	private fun selectTime(time: String) {
		currentFilter?.time = time
		updateTimeIcons()
	}

	/**
	 * Same pattern for the five time rows; at most one icon shows when the time checks are
	 * mutually exclusive.
	 */
	private fun updateTimeIcons() {
		(findViewById<ImageView>(R.id.iv_time_all)).setGone(currentFilter?.isTimeAll() != true)
		(findViewById<ImageView>(R.id.iv_today)).setGone(currentFilter?.isTimeToday() != true)
		(findViewById<ImageView>(R.id.iv_this_week)).setGone(currentFilter?.isTimeThisWeek() != true)
		(findViewById<ImageView>(R.id.iv_this_month)).setGone(currentFilter?.isTimeThisMonth() != true)
		(findViewById<ImageView>(R.id.iv_this_year)).setGone(currentFilter?.isTimeThisYear() != true)
	}

	private fun selectTrend(trend: String) {
		currentFilter?.trend = trend
		updateTrendIcons()
	}

	/**
	 * Same pattern for the three trend rows.
	 */
	private fun updateTrendIcons() {
		(findViewById<ImageView>(R.id.iv_trend_all)).setGone(currentFilter?.isTrendAll() != true)
		(findViewById<ImageView>(R.id.iv_hot)).setGone(currentFilter?.isTrendHot() != true)
		(findViewById<ImageView>(R.id.iv_new)).setGone(currentFilter?.isTrendNew() != true)
	}

	companion object Launcher {
		/**
		 * Takes no extras; the activity reads the current filter from `userUtil` itself.
		 */
		fun launch(context: Context) {
			context.startActivity(Intent(context, SearchFilterActivity::class.java))
		}
	}
}
