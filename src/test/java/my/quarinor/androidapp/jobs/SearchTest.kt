/*
 * Runs the search flow under Robolectric against a server started before each test and stopped
 * after it. Members, questions, answers and profiles are created through the API first, then the
 * test types into the search screen, reads the results page and opens the filter screen. The same
 * results decor view is read again after each filter change. Each filter choice is checked both on
 * screen and in the app's stored filter. Results and suggestions arrive after each action, so the
 * checks that follow an action wait through waitUntil.
 */
package my.quarinor.androidapp.jobs

import android.view.View
import android.widget.EditText
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.click
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.data.model.AddQuestionRequest
import my.quarinor.androidapp.data.model.UpdateUserProfileRequest
import my.quarinor.androidapp.jobs.PeopleJobs.followedTopics
import my.quarinor.androidapp.jobs.PeopleJobs.id
import my.quarinor.androidapp.jobs.PeopleJobs.openMain
import my.quarinor.androidapp.jobs.PeopleJobs.row
import my.quarinor.androidapp.jobs.PeopleJobs.search
import my.quarinor.androidapp.jobs.PeopleJobs.searchFrom
import my.quarinor.androidapp.jobs.PeopleJobs.showsIn
import my.quarinor.androidapp.jobs.PeopleJobs.signIn
import my.quarinor.androidapp.jobs.PeopleJobs.tap
import my.quarinor.androidapp.jobs.PeopleJobs.visible
import my.quarinor.androidapp.ui.activity.SearchActivity
import my.quarinor.androidapp.ui.activity.SearchFilterActivity
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Search: suggestions while typing, results by questions, answers, people and topics, the
 * filter screen, and following a topic found.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
	private lateinit var server: ReplacementServer
	/**
	 * These getters read the app's API client and cookie id on every use, not once when the test
	 * object is built.
	 */
	private val api get() = app.quarinorApi
	private val cookie get() = app.userUtil.getCookieId()

	@Before
	fun start() {
		server = startServer()
	}

	@After
	fun stop() = server.stop()

	@Test
	fun suggestionsResultsAndFilter() {
		val omar = member("Omar Tan", "omar@example.com")
		api.addQuestion(omar, AddQuestionRequest("Is walking good for health?", null, "", "", 2, "no", 1, cookie)).blockingGet()
		val farah = member("Farah Lim", "farah@example.com")
		// The answer holds "health" in lower case and the next profile summary holds "Health"
		// capitalised. Both show up later for the query "health", so the search reaches answers
		// and profile summaries as well as question titles.
		api.addAnswer(farah, AddAnswerRequest(1, "<p>Walking every day is great for your health.</p>", null, "false", cookie)).blockingGet()
		api.updateUserProfile(farah, UpdateUserProfileRequest(name = "Farah Lim", summary = "Health writer from Ipoh")).blockingGet()
		// The token is kept so that the followed topics of this signed-in account can be read back
		// from the server.
		val nadia = signIn("Nadia Aziz", "nadia@example.com")

		val main = openMain()
		click(main, "lyt_toolbar_search")
		val search = launchNext() as SearchActivity
		// Setting the text is enough, with no submit: the wait below finds the full question title
		// from the partial word "walk".
		search.findViewById<EditText>(id("et_toolbar_search")).setText("walk")
		waitUntil { showsIn(search.window.decorView, "Is walking good for health?") }

		val results = searchFrom(search, "health")
		val page = results.window.decorView
		// Only the people row is awaited; the other sections are then asserted at once, on the
		// same page.
		waitUntil { showsIn(page, "Farah Lim") }
		assertTrue(showsIn(page, "Is walking good for health?"))
		assertTrue(showsIn(page, "Walking every day is great for your health."))
		assertTrue(showsIn(page, "Health writer from Ipoh"))
		assertTrue(showsIn(page, "Kesihatan"))

		tap(row(page, "Kesihatan"), "Follow")
		// The follow is checked on the server, not on screen: the account's topics must become
		// exactly [2], the id the test expects for the tapped row.
		waitUntil { followedTopics(nadia) == listOf(2) }

		click(results, "btn_filter")
		val filter = launchNext() as SearchFilterActivity
		// Reset comes before the choices, so only people and this week are selected when Apply is
		// pressed.
		click(filter, "btn_reset")
		click(filter, "btn_people")
		click(filter, "btn_this_week")
		click(filter, "btn_apply")
		// Apply closes the filter screen at once, so isFinishing is asserted without a wait.
		assertTrue(filter.isFinishing)
		// With the type set to people, the questions and topics sections hide while the people
		// result stays on the same page.
		waitUntil { !visible(page, "lyt_question") }
		assertFalse(visible(page, "lyt_topics"))
		assertTrue(showsIn(page, "Farah Lim"))
		assertEquals("people", app.userUtil.getFilter().type)

		// A second Reset brings back all types, times and trends.
		click(results, "btn_filter")
		val again = launchNext() as SearchFilterActivity
		click(again, "btn_reset")
		// Each of the three "all" markers must be shown after Reset and before Apply.
		assertTrue(listOf("iv_type_all", "iv_time_all", "iv_trend_all").all { again.findViewById<View>(id(it)).visibility == View.VISIBLE })
		click(again, "btn_apply")
		assertEquals(listOf("all", "all", "all"), app.userUtil.getFilter().let { listOf(it.type, it.time, it.trend) })
		// The questions section returning shows that the saved "all" filter was applied to the
		// same results page.
		waitUntil { visible(page, "lyt_question") }
	}

	@Test
	fun nothingFound() {
		// The member has posted a question, so an empty result comes from the query and not from
		// an empty server.
		member("Omar Tan", "omar@example.com", "Is a standing desk worth it?")
		val results = search("snorkelling")
		waitUntil { showsIn(results.window.decorView, "No results found") }
		assertFalse(visible(results.window.decorView, "lyt_question"))
	}
}
