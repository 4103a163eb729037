/*
 * Drives the people screens end to end under Robolectric, against a stub server that is started
 * before each test and stopped after it. Each test seeds members and their questions, answers,
 * topics and follows straight through the API. It then signs in and walks the screens by tapping
 * text and waiting on what they show. The first test goes from the signed-in user's own profile to
 * the Following list and then through another member's profile tabs. The other two reach a profile
 * through search, either to follow and unfollow or to be refused following oneself.
 */
package my.quarinor.androidapp.jobs

import android.support.v4.view.ViewPager
import android.view.View
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.jobs.PeopleJobs.id
import my.quarinor.androidapp.jobs.PeopleJobs.openProfile
import my.quarinor.androidapp.jobs.PeopleJobs.search
import my.quarinor.androidapp.jobs.PeopleJobs.signIn
import my.quarinor.androidapp.jobs.PeopleJobs.tap
import my.quarinor.androidapp.jobs.PeopleJobs.text
import my.quarinor.androidapp.jobs.PeopleJobs.userId
import my.quarinor.androidapp.ui.activity.FollowerActivity
import my.quarinor.androidapp.ui.activity.OtherProfileActivity
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Other people: the followers and following lists, another member's profile with their
 * questions, answers and topics, and following or unfollowing them.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleTest {
	private lateinit var server: ReplacementServer
	/**
	 * A getter, not a stored value: api and cookie are read from app on each use, so they reflect
	 * whatever the app holds at that moment.
	 */
	private val api get() = app.quarinorApi
	private val cookie get() = app.userUtil.getCookieId()

	@Before
	fun start() {
		server = startServer()
	}

	@After
	fun stop() = server.stop()

	/** Nobody follows Nadia yet (the list's empty text); the member she follows opens from the Following tab. */
	@Test
	fun followersAndFollowingToProfile() {
		// Lee's question is created first, so on the fresh server it is post 1. The answer below
		// targets it, and it later shows on Omar's Answers tab.
		member("Lee Wei", "lee@example.com", "Where to buy a used bicycle?")
		val omar = member("Omar Tan", "omar@example.com", "Is a standing desk worth it?")
		api.addAnswer(omar, AddAnswerRequest(1, "<p>Try the Sunday market.</p>", null, "false", cookie)).blockingGet()
		// Topic 2 is the one expected to appear as "Kesihatan" on Omar's Topics tab.
		api.updateUserTopics(omar, UpdateUserTopicsRequest(listOf(2))).blockingGet()
		val nadia = signIn("Nadia Aziz", "nadia@example.com")
		// The follow is made through the API, so the profile must load its following count of 1
		// from the server rather than from a tap.
		api.followUser(nadia, FollowUserRequest(userId(omar), "follow", cookie)).blockingGet()

		val profile = openProfile()
		waitUntil { text(profile, "tv_following") == "1" }
		// The follower area of the profile opens FollowerActivity, the screen launched next.
		profile.findViewById<View>(id("lyt_follower")).performClick()
		val people = launchNext() as FollowerActivity
		waitUntil { shows(people, "No followers yet") }
		tap(people, "Following")
		// After the tap the pager is expected to sit on page 0, where Omar is then listed.
		assertEquals(0, people.findViewById<ViewPager>(id("view_pager")).currentItem)
		waitUntil { shows(people, "Omar Tan") }
		tap(people, "Omar Tan")

		val other = launchNext() as OtherProfileActivity
		waitUntil { text(other.window.decorView, "tv_name") == "Omar Tan" }
		waitUntil { shows(other, "Is a standing desk worth it?") }
		val tabs = other.findViewById<ViewPager>(id("view_pager"))
		tap(other, "Answers")
		assertEquals(1, tabs.currentItem)
		waitUntil { shows(other, "Where to buy a used bicycle?") }
		tap(other, "Topics")
		assertEquals(2, tabs.currentItem)
		waitUntil { shows(other, "Kesihatan") }
	}

	/** Found through search: a member with no questions yet, followed and unfollowed from the profile. */
	@Test
	fun followAndUnfollowMember() {
		val lee = member("Lee Wei", "lee@example.com")
		val nadia = signIn("Nadia Aziz", "nadia@example.com")
		val results = search("Lee")
		waitUntil { shows(results, "Lee Wei") }
		tap(results, "Lee Wei")
		val profile = launchNext() as OtherProfileActivity
		val root = profile.window.decorView
		waitUntil { text(root, "tv_name") == "Lee Wei" }
		waitUntil { shows(profile, "No questions yet") }

		tap(profile, "Follow")
		waitUntil { text(root, "btn_follow") == "Unfollow" }
		// Read as soon as the button flips, so the follower count is expected to update together
		// with it.
		assertEquals("1", text(root, "tv_follower"))
		// Checks the server side too: Lee's follower list must hold Nadia alone, and data!! fails
		// the test if the response carries no data.
		assertEquals(listOf("Nadia Aziz"), api.getUserFollowers(nadia, userId(lee), cookie).blockingGet().data!!.map { it.name })

		tap(profile, "Unfollow")
		waitUntil { text(root, "btn_follow") == "Follow" }
		assertEquals("0", text(root, "tv_follower"))
	}

	/** Following oneself, found through search, is refused by the server and the button stays. */
	@Test
	fun followingYourselfIsRefused() {
		signIn("Nadia Aziz", "nadia@example.com")
		val results = search("Nadia")
		waitUntil { shows(results, "Nadia Aziz") }
		tap(results, "Nadia Aziz")
		val profile = launchNext() as OtherProfileActivity
		waitUntil { text(profile.window.decorView, "tv_name") == "Nadia Aziz" }
		tap(profile, "Follow")
		waitUntil { shows(profile, "You cannot follow yourself") }
		// The refusal appears only as a message; the button keeps its Follow text.
		assertEquals("Follow", text(profile.window.decorView, "btn_follow"))
	}
}
