package my.quarinor.androidapp.jobs

import my.quarinor.androidapp.AppTestSupport
import android.app.Activity
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.click
import my.quarinor.androidapp.AppTestSupport.launch
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.data.model.FollowQuestionRequest
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.jobs.PeopleJobs.dialog
import my.quarinor.androidapp.jobs.PeopleJobs.followedTopics
import my.quarinor.androidapp.jobs.PeopleJobs.id
import my.quarinor.androidapp.jobs.PeopleJobs.openActivityItem
import my.quarinor.androidapp.jobs.PeopleJobs.openProfile
import my.quarinor.androidapp.jobs.PeopleJobs.showsIn
import my.quarinor.androidapp.jobs.PeopleJobs.signIn
import my.quarinor.androidapp.jobs.PeopleJobs.tap
import my.quarinor.androidapp.jobs.PeopleJobs.text
import my.quarinor.androidapp.jobs.PeopleJobs.visible
import my.quarinor.androidapp.ui.activity.FollowedQuestionActivity
import my.quarinor.androidapp.ui.activity.FollowedTopicsActivity
import my.quarinor.androidapp.ui.activity.MainActivity
import my.quarinor.androidapp.ui.activity.SearchActivity
import my.quarinor.androidapp.ui.activity.SearchResultActivity
import my.quarinor.androidapp.ui.activity.YourAnswerActivity
import my.quarinor.androidapp.ui.activity.YourQuestionActivity
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in member's own profile and the four lists of its Activity tab: your questions,
 * your answers, followed questions and followed topics.
 */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTest {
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
	fun ownProfileTabs() {
		signIn("Nadia Aziz", "nadia@example.com", "Which laptop lasts longest on battery?")
		val profile = openProfile()
		waitUntil { text(profile, "tv_name") == "Nadia Aziz" }
		assertEquals("0", text(profile, "tv_follower"))
		tap(profile, "About")
		tap(profile, "Stats")
		waitUntil { text(profile, "tv_question") == "1" }
		tap(profile, "Settings")
		assertTrue(visible(profile, "btn_logout"))
	}

	@Test
	fun loggedOutProfileAsksToLogIn() {
		val profile = openProfile()
		assertTrue(visible(profile, "lyt_no_login"))
	}

	@Test
	fun yourQuestions() {
		signIn("Nadia Aziz", "nadia@example.com", "Which laptop lasts longest on battery?")
		val list = openActivityItem("Your questions") as YourQuestionActivity
		waitUntil { shows(list, "Which laptop lasts longest on battery?") }
	}

	@Test
	fun yourAnswers() {
		member("Omar Tan", "omar@example.com", "Is a standing desk worth it?")
		val token = signIn("Nadia Aziz", "nadia@example.com")
		api.addAnswer(token, AddAnswerRequest(1, "<p>Yes, my back thanks me.</p>", null, "false", cookie)).blockingGet()
		val list = openActivityItem("Your answers") as YourAnswerActivity
		waitUntil { shows(list, "Is a standing desk worth it?") }
	}

	@Test
	fun emptyQuestionsAndAnswers() {
		signIn("Nadia Aziz", "nadia@example.com")
		val questions = openActivityItem("Your questions") as YourQuestionActivity
		waitUntil { shows(questions, "No questions yet") }
		val answers = openActivityItem("Your answers") as YourAnswerActivity
		waitUntil { shows(answers, "No answers yet") }
	}

	@Test
	fun followedQuestionsUnfollow() {
		member("Omar Tan", "omar@example.com", "Is a standing desk worth it?")
		val token = signIn("Nadia Aziz", "nadia@example.com")
		api.followQuestion(token, FollowQuestionRequest(1, "follow", cookie)).blockingGet()
		val list = openActivityItem("Followed questions") as FollowedQuestionActivity
		waitUntil { shows(list, "Is a standing desk worth it?") }
		tap(list, "Unfollow")
		dialog().findViewById<View>(id("btn_save")).performClick()
		waitUntil { shows(list, "You no longer follow this question") }
		waitUntil { showsIn(list.window.decorView, "No questions yet") }
		assertFalse(showsIn(list.window.decorView, "Is a standing desk worth it?"))
		val left = api.getQuestionsFollowed(token, 0, 10, "yes", null, "en", cookie).map { "listed" }.onErrorReturn { it.message }.blockingGet()
		assertTrue(left!!, left.contains("404"))
	}

	@Test
	fun followedTopicsToggle() {
		val token = signIn("Nadia Aziz", "nadia@example.com")
		api.updateUserTopics(token, UpdateUserTopicsRequest(listOf(1, 2))).blockingGet()
		val list = openActivityItem("Followed topics") as FollowedTopicsActivity
		waitUntil { shows(list, "Teknologi") && shows(list, "Kesihatan") }
		tap(list, "Kesihatan")
		waitUntil { followedTopics(token) == listOf(1) }
	}
}

/** What the people, profile and search job tests share: a signed-in member, the screens' ways in, taps by text. */
internal object PeopleJobs {
	private val api get() = app.quarinorApi
	private val cookie get() = app.userUtil.getCookieId()

	/** Signs in as LoginEmailActivity does: a member registered through the API, then the stored JWT and user. */
	fun signIn(name: String, email: String, vararg questions: String) = AppTestSupport.signIn(name, email, *questions)

	/** The topics the server has the member follow; none is its "No record" answer. */
	fun followedTopics(token: String): List<Int?> = api.getFollowedTopicsOfUser(token, userId(token), null, "ms", cookie)
			.map { it.data!!.map { topic -> topic.categoryId } }.onErrorReturnItem(emptyList()).blockingGet()

	/** A returning user's start: the main screen, with what the splash stored on the first start from a Malaysian SIM. */
	fun openMain(): MainActivity {
		app.userUtil.setLocation("ms")
		app.userUtil.setLanguage("ms")
		app.userUtil.setOnboardingFinished(true)
		return launch(MainActivity::class.java)
	}

	/** The Profile tab of the bottom bar; returns the profile's container. */
	fun openProfile(): View {
		val main = openMain()
		click(main, "action_profile")
		return main.findViewById(id("profile_container"))
	}

	/** The home toolbar's search, the query typed and sent from the keyboard; returns the results screen. */
	fun search(query: String): SearchResultActivity {
		val main = openMain()
		click(main, "lyt_toolbar_search")
		return searchFrom(launchNext() as SearchActivity, query)
	}

	fun searchFrom(search: SearchActivity, query: String): SearchResultActivity {
		val field = search.findViewById<EditText>(id("et_toolbar_search"))
		field.setText(query)
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
		return launchNext() as SearchResultActivity
	}

	fun openActivityItem(title: String): Activity {
		tap(openProfile(), title)
		return launchNext()
	}

	fun dialog(): View = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

	fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

	fun text(root: View, idName: String) = root.findViewById<TextView>(id(idName)).text.toString()

	fun visible(root: View, idName: String) = root.findViewById<View>(id(idName)).isShown

	fun find(view: View, match: (View) -> Boolean): View? = when {
		match(view) && view.isShown -> view
		view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), match) }.firstOrNull()
		else -> null
	}

	/** Taps the shown view that has the text, or the nearest parent of it that takes taps. */
	fun tap(root: View, text: String) {
		var view = find(root) { it is TextView && it.text.toString() == text }
		while (view != null && !view.isClickable && !view.hasOnClickListeners()) view = view.parent as? View
		view!!.performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

	/** Whether a shown view under root has the text in it. */
	fun showsIn(root: View, text: String) = find(root) { it is TextView && it.text.toString().contains(text) } != null

	/** The list row that shows the text. */
	fun row(root: View, text: String): View {
		var view = find(root) { it is TextView && it.text.toString() == text }!!
		while (view.parent !is RecyclerView) view = view.parent as View
		return view
	}

	/** Taps the index-th tab of the first tab strip under root. */
	fun tapTab(root: View, index: Int) {
		val tabs = find(root) { it is TabLayout } as TabLayout
		(tabs.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	/** The page a pager shows now: its child laid out where the pager is scrolled to. */
	fun currentPage(pager: ViewPager): View = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }

	fun userId(token: String) = api.getUser(token, cookie).blockingGet().data!!.user!!.id.toString()
}
