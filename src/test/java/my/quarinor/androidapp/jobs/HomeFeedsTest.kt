package my.quarinor.androidapp.jobs

import my.quarinor.androidapp.AppTestSupport.signIn
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.launch
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.uncaught
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.AppTestSupport.waitUntilSettled
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.data.model.AddQuestionRequest
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.ui.activity.MainActivity
import my.quarinor.androidapp.ui.activity.SplashActivity
import my.quarinor.androidapp.ui.fragment.HomeFragment
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The home tabs: trending, latest questions and new answers, and the country picker. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTest {
	private lateinit var server: ReplacementServer
	private val api get() = app.quarinorApi
	private val cookie get() = app.userUtil.getCookieId()

	@Before
	fun start() {
		server = startServer()
	}

	@After
	fun stop() = server.stop()

	@Test
	fun trendingShowsFollowedTopicHotNowExpertsAndNextPage() {
		val aisha = member("Aisha Rahman", "aisha@example.com")
		for (topic in 1..5) ask(aisha, "What is new in topic $topic?", topic)
		// Bob answers topic 1's question most, then fewer down to topic 4's, so the topics rank 1 to 5
		// and Bob's ten answers make him a recommended expert.
		val bob = member("Bob Tan", "bob@example.com")
		for (question in 1..4) repeat(5 - question) { api.addAnswer(bob, AddAnswerRequest(question, "Answer to $question", null, "no", cookie)).blockingGet() }
		val chen = signIn("Chen Wei", "chen@example.com")
		api.updateUserTopics(chen, UpdateUserTopicsRequest(listOf(2))).blockingGet()

		val trending = homePage(openApp(), 0)
		val list = trending.findViewById<RecyclerView>(R.id.recycler_view)!!
		// The hot-now row: the most trending question.
		waitUntil { rowWith(list, "What is new in topic 1?", "Read more") != null }
		assertTrue(seek(list, "What is your question, Chen?"))
		assertTrue(seek(list, "A topic you follow: Kesihatan"))
		// Topic 4 is on the page that loads when the list end comes into view.
		waitUntil { seek(list, "More from Perniagaan dan Kewangan") }
		// The experts' card is built from the experts loaded before the page; pulling to refresh
		// brings the first page again.
		pullToRefresh(trending)
		waitUntil { seek(list, "Bob Tan", "Follow") }
	}

	@Test
	fun trendingWithoutQuestionsShowsEmptyState() {
		val trending = homePage(openApp(), 0)
		waitUntil { visibleTexts(trending).contains("No questions yet") }
	}

	@Test
	fun latestQuestionsPageOnAndNewAnswersListAnsweredOnes() {
		val aisha = member("Aisha Rahman", "aisha@example.com")
		for (n in 1..21) ask(aisha, "Latest question $n", 1)
		val bob = member("Bob Tan", "bob@example.com")
		api.addAnswer(bob, AddAnswerRequest(5, "Try the night market.", null, "no", cookie)).blockingGet()
		api.addAnswer(bob, AddAnswerRequest(3, "Ask at the front desk.", null, "no", cookie)).blockingGet()

		val main = openApp()
		val latest = selectTab(main, 1)
		val list = latest.findViewById<RecyclerView>(R.id.recycler_view)!!
		waitUntil { visibleTexts(latest).contains("Latest question 21") }
		// The 21st question comes with the second page, when the end of the first is reached.
		waitUntil { seek(list, "Latest question 1") }

		// Only the answered questions, the last answered first.
		val answers = selectTab(main, 2).findViewById<RecyclerView>(R.id.recycler_view)!!
		waitUntil { visibleTexts(answers).contains("Latest question 3") }
		assertEquals("Latest question 3", visibleTexts(answers).first { it.startsWith("Latest question") })
		assertTrue(seek(answers, "Latest question 5"))
		assertFalse(seek(answers, "Latest question 21"))
	}

	@Test
	fun newAnswersWithoutAnswersShowsEmptyState() {
		member("Aisha Rahman", "aisha@example.com", "Is the ferry to Langkawi running?")
		val main = openApp()
		waitUntil { visibleTexts(selectTab(main, 1)).contains("Is the ferry to Langkawi running?") }
		val answers = selectTab(main, 2)
		waitUntil { visibleTexts(answers).contains("No questions yet") }
	}

	@Test
	fun pickingIndonesiaReloadsTheFeedsForIndonesia() {
		val aisha = member("Aisha Rahman", "aisha@example.com")
		ask(aisha, "Where to eat in Penang?", 5, platform = 1)
		ask(aisha, "Where to eat in Bandung?", 5, platform = 2)
		val controller = openAppController()
		waitUntil { visibleTexts(homePage(controller.get(), 1)).contains("Where to eat in Penang?") }
		val before = controller.get()
		// The switch comes after every feed has loaded.
		waitUntilSettled()

		// Picking the country already chosen changes nothing.
		pickCountry(before, "btn_melayu")
		assertSame(before, controller.get())
		assertEquals("ms", app.userUtil.getLocation())
		lateinit var latest: View
		val crashes = uncaught {
			pickCountry(before, "btn_indonesia")
			assertEquals("id", app.userUtil.getLocation())
			assertEquals("in", app.userUtil.getLanguage())
			waitUntil { controller.get() !== before }
			latest = homePage(controller.get(), 1)
			waitUntil { visibleTexts(latest).contains("Where to eat in Bandung?") }
		}
		assertEquals(emptyList<Throwable>(), crashes)
		assertFalse(visibleTexts(latest).contains("Where to eat in Penang?"))
		val flag = controller.get().findViewById<ImageView>(R.id.iv_toolbar_flag)
		assertEquals(R.drawable.ic_flag_id, shadowOf(flag.drawable).createdFromResId)
	}

	private fun ask(token: String, title: String, topic: Int, platform: Int = 1) {
		api.addQuestion(token, AddQuestionRequest(title, null, "", "", topic, "no", platform, cookie)).blockingGet()
	}

	private fun pickCountry(activity: Activity, button: String) {
		activity.findViewById<View>(R.id.lyt_toolbar_language).performClick()
		val dialog = ShadowDialog.getLatestDialog()
		dialog.findViewById<View>(activity.resources.getIdentifier(button, "id", activity.packageName)).performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}
}

/** A returning user's start: the splash, then the main screen it routes to. */
internal fun openAppController(): ActivityController<MainActivity> {
	app.userUtil.setOnboardingFinished(true)
	launch(SplashActivity::class.java)
	var intent: Intent? = null
	waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
	assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
	return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

internal fun openApp(): MainActivity = openAppController().get()

/** The fragment view of a home tab: 0 trending, 1 latest questions, 2 new answers. */
internal fun homePage(main: MainActivity, index: Int): View {
	val home = main.supportFragmentManager.findFragmentById(R.id.home_container) as HomeFragment
	var page: Fragment? = null
	waitUntil { page = home.childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$index"); page?.view != null }
	return page!!.view!!
}

internal fun selectTab(main: MainActivity, index: Int): View {
	val tab = main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!
	(tab.customView!!.parent as View).performClick()
	shadowOf(Looper.getMainLooper()).idle()
	return homePage(main, index)
}

/** The texts of the views under root that are shown. */
internal fun visibleTexts(root: View): List<String> = when {
	!root.isShown -> emptyList()
	root is TextView -> listOf(root.text.toString())
	root is ViewGroup -> (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
	else -> emptyList()
}

internal fun rowWith(list: RecyclerView, vararg texts: String): View? =
		(0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> visibleTexts(row).let { shown -> texts.all { it in shown } } }

/** Swipes the list up from the top until a row shows all the texts or the end is reached. */
internal fun seek(list: RecyclerView, vararg texts: String): Boolean {
	list.scrollToPosition(0)
	shadowOf(Looper.getMainLooper()).idle()
	var swipe = 0
	while (rowWith(list, *texts) == null) {
		if (!list.canScrollVertically(1)) return false
		// Swipes of varied length, as a finger's are: the feeds page on scroll events and drop repeats.
		list.scrollBy(0, list.height / 3 + swipe++ % 5)
		shadowOf(Looper.getMainLooper()).idle()
	}
	return true
}

/** What the swipe gesture does: the refresh indicator on, and the page's refresh listener called. */
internal fun pullToRefresh(page: View) {
	val layout = page.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
	layout.isRefreshing = true
	val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
	(listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
