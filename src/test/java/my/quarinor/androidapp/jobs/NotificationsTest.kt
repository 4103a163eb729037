/*
 * Checks the notifications tab and the handling of push messages under Robolectric, against a
 * server started before each test. The tab tests create notifications through the API, such as an
 * answer to the signed-in member's question and a follow of that member. They then open the main
 * screen with openApp, switch to the tab with notificationsTab, and find rows with rowWith and
 * visibleTexts from the home feed tests. The push tests pass a message's fields as intent extras
 * to the push service and start it once. They then read back the single notification it posted,
 * checking its title, its text and the intent a tap would send.
 */
package my.quarinor.androidapp.jobs

import my.quarinor.androidapp.AppTestSupport.signIn
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.launch
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.data.model.AddQuestionRequest
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.service.PushNotificationService
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.MainActivity
import my.quarinor.androidapp.ui.activity.QuestionDetailActivity
import my.quarinor.androidapp.ui.activity.SplashActivity
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications tab with its badge, and push messages. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
	private lateinit var server: ReplacementServer
	/**
	 * Getters read app on each use, so calls made after a sign-in use the current state.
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
	fun notificationsListOpenMarkReadAndBadge() {
		val chen = signIn("Chen Wei", "chen@example.com")
		// The signed-in member's question is taken to be question 1, which the answer below
		// targets.
		api.addQuestion(chen, AddQuestionRequest("Is the Penang bridge open at night?", null, "", "", 6, "no", 1, cookie)).blockingGet()
		val bob = member("Bob Tan", "bob@example.com")
		api.addAnswer(bob, AddAnswerRequest(1, "Yes, all night.", null, "no", cookie)).blockingGet()
		// The follow targets the signed-in member's id from the stored user, so the follow
		// notification goes to that member.
		api.followUser(bob, FollowUserRequest(app.userUtil.getUser().user!!.id.toString(), "follow", cookie)).blockingGet()

		val main = openApp()
		val badge = main.findViewById<TextView>(R.id.tv_notification_count)!!
		// Two unread notifications, the answer and the follow, must show on the badge once the
		// count has loaded.
		waitUntil { badge.isShown && badge.text.toString() == "2" }
		val tab = notificationsTab(main)
		val list = tab.findViewById<RecyclerView>(R.id.recycler_view)!!
		val answered = "Bob Tan answered Is the Penang bridge open at night?"
		waitUntil { rowWith(list, answered) != null }
		assertNotNull(rowWith(list, "Bob Tan started following you"))

		// Opening the answered row marks that notification read, so the badge must drop from 2 to
		// 1.
		rowWith(list, answered)!!.performClick()
		val detail = launchNext() as QuestionDetailActivity
		waitUntil { shows(detail, "Is the Penang bridge open at night?") }
		waitUntil { badge.text.toString() == "1" }

		tab.findViewById<View>(R.id.btn_mark_all).performClick()
		waitUntil { !badge.isShown }
		// The server's unread total must also be 0, which shows the mark-all reached the server
		// and not just the badge.
		assertEquals(0, api.getUnreadNotification(chen, cookie).blockingGet().unreadTotal)
		// Pulling to refresh puts a newer notification first.
		val dewi = member("Dewi Lestari", "dewi@example.com")
		api.followUser(dewi, FollowUserRequest(app.userUtil.getUser().user!!.id.toString(), "follow", cookie)).blockingGet()
		// pullToRefresh calls the tab's refresh listener directly, as the swipe would.
		pullToRefresh(tab)
		waitUntil { rowWith(list, "Dewi Lestari started following you") != null }
		// Adapter position 0 means the newest notification is listed first.
		assertEquals(0, list.getChildAdapterPosition(rowWith(list, "Dewi Lestari started following you")!!))
	}

	@Test
	fun notificationsWithNoneYetShowEmptyState() {
		signIn("Chen Wei", "chen@example.com")
		val tab = notificationsTab(openApp())
		waitUntil { "No notifications yet" in visibleTexts(tab) }
	}

	@Test
	fun notificationsLoggedOutAskToLogIn() {
		// Without a sign-in, the tab shows a login prompt whose action button must start the email
		// login screen.
		val tab = notificationsTab(openApp())
		waitUntil { "Log in to see your notifications." in visibleTexts(tab) }
		tab.findViewById<View>(R.id.btn_empty_view_action).performClick()
		assertTrue(launchNext() is LoginEmailActivity)
	}

	@Test
	fun pushAboutAnAnswerOpensTheQuestion() {
		member("Aisha Rahman", "aisha@example.com", "Where can I find good nasi lemak in Penang?")
		// With a type of new_answer and id 1, the notification's tap intent must carry a deep link
		// to question 1.
		val notification = push("title" to "New answer", "body" to "Bob Tan answered your question", "type" to "new_answer", "id" to "1")
		assertEquals("New answer", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
		assertEquals("Bob Tan answered your question", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
		// savedIntent is the intent the pending intent wraps, so launching it below has the same
		// effect as a tap.
		val open = shadowOf(notification.contentIntent).savedIntent
		assertEquals(Uri.parse("quarinor://question/1"), open.data)
		// The user taps the notification.
		val detail = launch(QuestionDetailActivity::class.java, open)
		waitUntil { shows(detail, "Where can I find good nasi lemak in Penang?") }
	}

	@Test
	fun pushOfAnotherKindOpensTheApp() {
		// Title and body come here under the gcm.notification keys, and a promotion type must lead
		// a tap to the splash screen rather than to a question.
		val notification = push("gcm.notification.title" to "Quarinor", "gcm.notification.body" to "See what is trending today", "type" to "promotion")
		assertEquals("Quarinor", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
		assertEquals("See what is trending today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
		assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
	}

	/** A message through the push service stand-in; returns the one notification it posted. */
	private fun push(vararg payload: Pair<String, String>): Notification {
		// Every payload pair becomes a string extra, the form the service reads the message in.
		val intent = Intent(app, PushNotificationService::class.java)
		payload.forEach { (key, value) -> intent.putExtra(key, value) }
		// create and startCommand run the service's handling at once, so the notification is
		// posted before the checks below.
		Robolectric.buildService(PushNotificationService::class.java, intent).create().startCommand(0, 1)
		val manager = app.getSystemService(NotificationManager::class.java)
		// The service must also have created the notification channel with id "1" and this name.
		assertEquals("Quarinor Channel", manager.getNotificationChannel("1").name)
		// single fails the test unless exactly one notification was posted.
		return shadowOf(manager).allNotifications.single()
	}

	private fun notificationsTab(main: MainActivity): View {
		main.findViewById<View>(R.id.action_notification).performClick()
		// Idling the main looper lets the tab switch finish before the container is returned.
		shadowOf(Looper.getMainLooper()).idle()
		return main.findViewById(R.id.notification_container)
	}
}
