/*
 * Drives the earnings report and its detail screen under Robolectric, against a server started
 * before each test and stopped after it. Each test first builds earnings through the API: a member
 * posts a question, and a freelancer signs in, answers it and shares it, so there is one answer
 * and one share to show. The report is reached through the profile's overflow menu, and the detail
 * through the report's advanced-report button. Each new screen is taken with launchNext after the
 * tap that starts it. Checks on loaded data go through waitUntil, because the texts appear only
 * after the server replies.
 */
package my.quarinor.androidapp.jobs

import android.view.View
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.click
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.ui.activity.EarningDetailActivity
import my.quarinor.androidapp.ui.activity.EarningReportActivity
import my.quarinor.androidapp.jobs.ProfileScreens.openProfile
import my.quarinor.androidapp.jobs.ProfileScreens.pick
import my.quarinor.androidapp.jobs.ProfileScreens.signIn
import my.quarinor.androidapp.jobs.ProfileScreens.view
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The earnings report of a freelancer, from the Profile tab's overflow menu, and its detail. */
@RunWith(RobolectricTestRunner::class)
class EarningsTest {
	/**
	 * Assigned in start and stopped in stop, so each test gets its own server.
	 */
	private lateinit var server: ReplacementServer
	/**
	 * Used both to create the data and to find it on screen: the question appears in the share
	 * list, and the answer in the answer list.
	 */
	private val question = "Which laptop lasts longest on one charge?"
	private val answer = "For a long day away from a socket, pick a laptop with an efficient processor, a big battery and a " +
			"modest screen; mine lasts eleven hours."

	@Before
	fun start() {
		server = startServer()
	}

	@After
	fun stop() = server.stop()

	/** The freelancer (an e-mail the server's data lists) answers and shares a member's question. */
	private fun freelancerWithEarnings(): String {
		// The member's question is taken to be question 1, the id the answer and share calls below
		// pass.
		member("Aisha Rahman", "aisha@example.com", question)
		// The token is used for the API calls below and is returned to the test.
		val token = signIn("Farid Ismail", "freelancer@example.com")
		// The cookie is read after sign-in and passed to both calls.
		val cookie = app.userUtil.getCookieId()
		// blockingGet finishes each call before the next step, so the share and the report both
		// see the answer.
		app.quarinorApi.addAnswer(token, AddAnswerRequest(1, answer, null, "no", cookie)).blockingGet()
		app.quarinorApi.shareQuestion(token, 1, "fb", cookie).blockingGet()
		return token
	}

	/** Profile tab › overflow › Earning report. */
	private fun openReport(): EarningReportActivity {
		val main = openProfile()
		click(main, "btn_more")
		pick("Earning report")
		// The cast fails the test if the menu item starts any other screen.
		return launchNext() as EarningReportActivity
	}

	@Test
	fun earningReportOnlyForFreelancers() {
		signIn("Badrul Hisham", "badrul@example.com")
		// A signed-in member who is not a freelancer gets no overflow button, so the report cannot
		// be reached.
		assertFalse(openProfile().view<View>("btn_more").isShown)

		val token = freelancerWithEarnings()
		val report = openReport()
		// The expected total is read from the server for "thismonth", with the other filters null,
		// so no amount is written into the test.
		val total = app.quarinorApi.getEarningReport(token, "thismonth", null, null, null).blockingGet().data!!.totalEarning!!
		waitUntil { report.view<TextView>("tv_earning").text.toString() == total }
		assertEquals("1 answers", report.view<TextView>("tv_answer_count").text.toString())
		assertEquals("1 shares", report.view<TextView>("tv_share_count").text.toString())

		// The earning-type selector swaps the report's list to Transactions.
		click(report, "lyt_earning_type")
		pick("Transactions")
		// Payouts come after a month's end, so a freelancer who started this month has none yet.
		waitUntil { shows(report, "No transactions yet") }
	}

	@Test
	fun earningDetailByTypeAndMonth() {
		freelancerWithEarnings()
		val report = openReport()
		// The advanced-report button is waited for because it shows only once the report has
		// loaded.
		waitUntil { report.view<View>("btn_advanced_report").isShown }
		click(report, "btn_advanced_report")
		val detail = launchNext() as EarningDetailActivity
		waitUntil { shows(detail, answer) }
		assertEquals("Total: 1 answers", detail.view<TextView>("tv_total_answers").text.toString())

		// Switching the detail to Shares must show the share layout, the shared question and a
		// total of 1.
		click(detail, "lyt_earning_type")
		pick("Shares")
		assertTrue(detail.view<View>("lyt_earning_share").isShown)
		assertTrue(shows(detail, question))
		assertEquals("1", detail.view<TextView>("tv_total_shares").text.toString())

		// A month when nothing was earned.
		click(detail, "btn_date_range")
		// The chosen month and year lie before the data was made, so applying them must empty the
		// share list.
		pick("Choose month")
		click(detail, "btn_month")
		pick("January")
		click(detail, "btn_year")
		pick("2018")
		click(detail, "btn_apply")
		// The reload after apply is asynchronous, so the zero total is waited for before the range
		// text and the empty layout are checked.
		waitUntil { detail.view<TextView>("tv_total_shares").text.toString() == "0" }
		assertEquals("01 Jan 2018 - 31 Jan 2018", detail.view<TextView>("tv_range_month").text.toString())
		assertTrue(detail.view<View>("lyt_empty_share").isShown)
		assertFalse(shows(detail, question))
	}
}
