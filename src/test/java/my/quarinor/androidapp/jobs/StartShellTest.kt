/*
 * Starts the app the way a returning user does, with a stored session, and drives the main
 * screen's bottom navigation. The first test stores a JWT whose expiry has passed, launches the
 * splash screen, answers the session-expired dialog and logs in again. The second test builds one
 * unread notification and then switches and re-taps tabs. It collects the TabIndex events
 * published on EventBus while this happens and then checks the two-step back press. Helpers come
 * from Accounts through with(Accounts), and a server is started before and stopped after each
 * test.
 */
package my.quarinor.androidapp.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.launch
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.texts
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.MainActivity
import my.quarinor.androidapp.ui.activity.SplashActivity
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.TabIndex
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** The start of a returning user whose session expired, and the main screen's tabs, badge and back. */
@RunWith(RobolectricTestRunner::class)
class StartShellTest {
	private lateinit var server: ReplacementServer

	@Before
	fun start() {
		server = startServer()
	}

	@After
	fun stop() = server.stop()

	@Test
	fun expiredSessionAsksToLogInAgain() {
		// with(Accounts) brings signIn, verifiedMember, logIn, string and byId into scope.
		with(Accounts) {
			// The member is verified and signed in, so its login exists on the server; only the
			// stored JWT is then replaced.
			signIn(verifiedMember(server, "Hana Yusof", "hana@example.com", "+60123456781"))
			// The stored JWT ran out an hour ago.
			val claims = """{"sub":1,"exp":${System.currentTimeMillis() / 1000 - 3600}}"""
			// The payload is encoded as base64url without padding, as JWT segments are written,
			// between fixed header and signature segments. exp is in seconds: at 10,000 s it would
			// be 6,400.
			app.userUtil.setJwt("eyJhbGciOiJIUzI1NiJ9." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".c2ln")
			app.userUtil.setOnboardingFinished(true)
			launch(SplashActivity::class.java)
			// The dialog appears only after the splash screen has checked the session, so the test
			// waits for it.
			waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
			val dialog = ShadowDialog.getLatestDialog()
			assertTrue(texts(dialog.window!!.decorView).contains(string(R.string.session_expired_message)))
			dialog.findViewById<View>(R.id.btn_save).performClick()
			// The dialog's button ends the session at once, before the login screen is read.
			assertFalse(app.userUtil.isLoggedIn())
			val login = launchNext() as LoginEmailActivity
			logIn(login, "hana@example.com", "secret123")
			assertTrue(launchNext() is MainActivity)
			// The user's name is stored again by the new login, taken from the server.
			assertEquals("Hana Yusof", app.userUtil.getUser().user?.name)
		}
	}

	@Test
	fun tabsBadgeAndDoubleBack() {
		with(Accounts) {
			val token = member("Lim Kah Wai", "lim@example.com")
			signIn(token)
			// Another member follows the user: one unread notification.
			val other = member("Nadia Omar", "nadia@example.com")
			// The target id is read from the user that signIn stored locally.
			app.quarinorApi.followUser(other, FollowUserRequest("${app.userUtil.getUser().user?.id}", "follow", "c")).blockingGet()
			val tabIndexes = mutableListOf<Int>()
			// The subscription starts before the launch so that no TabIndex is missed, and it
			// keeps only the indices.
			val events = EventBus.events.subscribe { if (it is TabIndex) tabIndexes.add(it.index) }
			app.userUtil.setOnboardingFinished(true)
			val main = launch(MainActivity::class.java)
			val badge = main.byId("tv_notification_count") as TextView
			waitUntil { badge.visibility == View.VISIBLE && badge.text == "1" }
			// The navigation view's first child holds the item views in order: index 0 opens the
			// home container, index 1 the notifications container.
			val items = (main.byId("bottom_navigation") as ViewGroup).getChildAt(0) as ViewGroup
			items.getChildAt(1).performClick()
			waitUntil { main.byId("notification_container").visibility == View.VISIBLE }
			// Showing one container hides the other.
			assertEquals(View.GONE, main.byId("home_container").visibility)
			// Tapping the shown tab again asks it to scroll to the top.
			items.getChildAt(1).performClick()
			// The list must be exactly [1]: the tap that switched tabs published nothing, and only
			// the repeated tap did.
			waitUntil { tabIndexes == listOf(1) }
			items.getChildAt(0).performClick()
			waitUntil { main.byId("home_container").visibility == View.VISIBLE }
			// The subscription is dropped before the back presses, which have nothing to record.
			events.dispose()
			// One back press, even within 2 s of the start, only warns; a second one within 2 s exits.
			main.onBackPressed()
			waitUntil { ShadowToast.getTextOfLatestToast() == string(R.string.exit_back_press_message) }
			// The first press only shows the toast and leaves the screen running.
			assertFalse(main.isFinishing)
			main.onBackPressed()
			waitUntil { main.isFinishing }
		}
	}
}
