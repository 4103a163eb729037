package my.quarinor.androidapp.jobs

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.data.model.AddQuestionRequest
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.jobs.Accounts.logIn
import my.quarinor.androidapp.jobs.Accounts.verifiedMember
import my.quarinor.androidapp.jobs.PeopleJobs.currentPage
import my.quarinor.androidapp.jobs.PeopleJobs.dialog
import my.quarinor.androidapp.jobs.PeopleJobs.find
import my.quarinor.androidapp.jobs.PeopleJobs.followedTopics
import my.quarinor.androidapp.jobs.PeopleJobs.id
import my.quarinor.androidapp.jobs.PeopleJobs.openMain
import my.quarinor.androidapp.jobs.PeopleJobs.showsIn
import my.quarinor.androidapp.jobs.PeopleJobs.signIn
import my.quarinor.androidapp.jobs.PeopleJobs.tap
import my.quarinor.androidapp.jobs.PeopleJobs.tapTab
import my.quarinor.androidapp.jobs.PeopleJobs.text
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.QuestionTagActivity
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A topic's page, opened from the followed-topics strip of the home feed's latest and new-answers
 * tabs, and following or unfollowing the topic from it.
 */
@RunWith(RobolectricTestRunner::class)
class TopicTest {
	private lateinit var server: ReplacementServer
	private val api get() = app.quarinorApi
	private val cookie get() = app.userUtil.getCookieId()
	private lateinit var nadia: String

	@Before
	fun start() {
		server = startServer()
		val omar = member("Omar Tan", "omar@example.com", "Which laptop lasts longest on battery?")
		for (title in listOf("Is walking good for your heart?", "How much water a day?"))
			api.addQuestion(omar, AddQuestionRequest(title, null, "", "", 2, "no", 1, cookie)).blockingGet()
		val lee = member("Lee Wei", "lee@example.com")
		api.addAnswer(lee, AddAnswerRequest(2, "<p>Half an hour a day does it.</p>", null, "false", cookie)).blockingGet()
		nadia = signIn("Nadia Aziz", "nadia@example.com")
		api.updateUserTopics(nadia, UpdateUserTopicsRequest(listOf(2, 3))).blockingGet()
	}

	@After
	fun stop() = server.stop()

	/** The home tab's topic strip leads to the topic's page, listing that tab's kind of questions. */
	private fun openTopic(tab: Int, name: String = "Kesihatan"): QuestionTagActivity {
		val home = openMain().findViewById<View>(id("home_container"))
		tapTab(home, tab)
		val pager = home.findViewById<ViewPager>(id("view_pager"))
		// The pager scrolls to the tab's page as frames are drawn, which the host does not do on its own.
		// A topic strip that arrives after the questions is inserted above the shown rows: scroll up to it.
		waitUntil {
			pager.computeScroll()
			(find(currentPage(pager)) { it is RecyclerView } as RecyclerView?)?.scrollToPosition(0)
			pager.scrollX == pager.width * tab && showsIn(currentPage(pager), name)
		}
		tap(currentPage(pager), name)
		return launchNext() as QuestionTagActivity
	}

	@Test
	fun topicPageLatestAndNewAnswers() {
		val latest = openTopic(1)
		val page = latest.window.decorView
		assertEquals("Kesihatan", text(page, "tv_toolbar_title"))
		waitUntil { showsIn(page, "Is walking good for your heart?") && showsIn(page, "How much water a day?") }
		assertFalse(showsIn(page, "Which laptop lasts longest on battery?"))

		val answered = openTopic(2).window.decorView
		waitUntil { showsIn(answered, "Is walking good for your heart?") }
		assertFalse(showsIn(answered, "How much water a day?"))

		// Nobody asked anything in Education yet.
		val empty = openTopic(1, "Pendidikan").window.decorView
		waitUntil { showsIn(empty, "No questions yet") }
	}

	/** Unfollowing asks first: Cancel keeps the topic, Unfollow drops it, Follow takes it back. */
	@Test
	fun followAndUnfollowTopic() {
		val topic = openTopic(1)
		val page = topic.window.decorView
		waitUntil { text(page, "btn_toolbar_follow") == "Unfollow" }
		tap(topic, "Unfollow")
		tap(dialog(), "Cancel")
		assertEquals(setOf(2, 3), followedTopics(nadia).toSet())

		tap(topic, "Unfollow")
		dialog().findViewById<View>(id("btn_save")).performClick()
		waitUntil { text(page, "btn_toolbar_follow") == "Follow" }
		assertEquals(setOf(3), followedTopics(nadia).toSet())

		tap(topic, "Follow")
		waitUntil { text(page, "btn_toolbar_follow") == "Unfollow" }
		assertEquals(setOf(2, 3), followedTopics(nadia).toSet())
	}

	/** Follow on a topic's page opened logged out asks for the login, then adds the topic to those already followed. */
	@Test
	fun followTopicAfterLogIn() {
		val farid = verifiedMember(server, "Farid Hakim", "farid@example.com", "+60123456780")
		api.updateUserTopics(farid, UpdateUserTopicsRequest(listOf(3))).blockingGet()
		app.userUtil.clearSession()
		val topic = openTopic(1)
		tap(topic, "Follow")
		val login = launchNext() as LoginEmailActivity
		logIn(login, "farid@example.com", "secret123")
		waitUntil { text(topic.window.decorView, "btn_toolbar_follow") == "Unfollow" }
		assertEquals(setOf(2, 3), followedTopics(farid).toSet())
	}
}
