/*
 * Exercises each settings screen reached from the profile, for an account signed in before every
 * test and checked against the server through serverUser. openSetting opens the profile, taps a
 * settings row and returns the next screen, which each test casts to the activity it expects.
 * Checks that depend on a reply wait through waitUntil, while rules checked on the screen itself,
 * such as a disabled Save or a mismatch message, are asserted at once.
 */
package my.quarinor.androidapp.jobs

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.click
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.uncaught
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.AppTestSupport.waitUntilSettled
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.LoginRequest
import my.quarinor.androidapp.ui.activity.ChangeEmailActivity
import my.quarinor.androidapp.ui.activity.ChangeLanguageActivity
import my.quarinor.androidapp.ui.activity.ChangeNotificationActivity
import my.quarinor.androidapp.ui.activity.ChangePasswordActivity
import my.quarinor.androidapp.ui.activity.ChangePhoneActivity
import my.quarinor.androidapp.ui.picker.ConfirmDialog
import my.quarinor.androidapp.jobs.ProfileScreens.openProfile
import my.quarinor.androidapp.jobs.ProfileScreens.openProfileController
import my.quarinor.androidapp.jobs.ProfileScreens.serverUser
import my.quarinor.androidapp.jobs.ProfileScreens.signIn
import my.quarinor.androidapp.jobs.ProfileScreens.type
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
import org.robolectric.shadows.ShadowDialog

/** Profile › Settings: e-mail, password, phone, notification switches and language. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
	private lateinit var server: ReplacementServer
	/**
	 * The session token from signIn, passed to serverUser to read the account as the server stores
	 * it.
	 */
	private lateinit var token: String

	@Before
	fun start() {
		server = startServer()
		token = signIn("Nurul Huda", "nurul@example.com")
	}

	@After
	fun stop() = server.stop()

	/**
	 * A wrong row starts a different activity, and the caller's cast then fails with a
	 * ClassCastException.
	 */
	private fun openSetting(row: String) = openProfile(2).let { click(it, row); launchNext() }

	@Test
	fun changeEmailRefusesAnInvalidAddress() {
		val screen = openSetting("btn_email_settings") as ChangeEmailActivity
		assertTrue(shows(screen, "nurul@example.com"))
		// An address with no dot after the @ leaves Save disabled as soon as it is typed, with no
		// request and no wait.
		type(screen, "et_email", "nurul@example")
		assertFalse(screen.view<Button>("btn_save").isEnabled)
		type(screen, "et_email", "nurul.huda@example.com")
		click(screen, "btn_save")
		var dialog: ConfirmDialog? = null
		// The dialog shows up later, so the lambda stores the first ConfirmDialog found and
		// returns whether there is one; dialog is set when the wait ends.
		waitUntil { dialog = ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog>().firstOrNull(); dialog != null }
		// The change is sent by Save inside the dialog, not by the screen's own Save.
		dialog!!.findViewById<Button>(R.id.btn_save).performClick()
		waitUntil { screen.isFinishing }
		// Both the server copy and the locally stored user must carry the new address.
		assertEquals("nurul.huda@example.com", serverUser(token).user!!.email)
		assertEquals("nurul.huda@example.com", app.userUtil.getUser().user!!.email)
	}

	@Test
	fun changePasswordNeedsAMatchingConfirmation() {
		val screen = openSetting("btn_password_settings") as ChangePasswordActivity
		type(screen, "et_old_password", "secret123")
		type(screen, "et_new_password", "kopi-o-kosong")
		type(screen, "et_confirm_password", "kopi-o-kosng")
		click(screen, "btn_save")
		// The mismatch is caught on the screen before any request, which is why this check needs
		// no wait.
		assertTrue(shows(screen, "The passwords do not match"))
		type(screen, "et_confirm_password", "kopi-o-kosong")
		click(screen, "btn_save")
		waitUntil { shows(screen, "Your profile has been updated") }
		// blockingGet rethrows an error from the call, so if the new password is refused the test
		// fails without an assertion.
		app.quarinorApi.login(LoginRequest("nurul@example.com", "kopi-o-kosong", app.userUtil.getCookieId())).blockingGet()
	}

	@Test
	fun changePhoneWithItsSmsCode() {
		val screen = openSetting("btn_phone_settings") as ChangePhoneActivity
		// An account with no phone number shows "-".
		assertEquals("-", screen.view<TextView>("tv_phone").text.toString())
		// The digits are typed without a country prefix; the code and the saved number are then
		// found under +60 followed by those digits.
		type(screen, "et_phone", "123456789")
		click(screen, "btn_save")
		// Both must hold: the server has sent a code for that number, and the confirm button is on
		// screen.
		waitUntil { server.lastCode("+60123456789") != null && screen.view<Button>("btn_confirm").isShown }
		val code = server.lastCode("+60123456789")
		// One digit, in the last field only, is not a code.
		type(screen, "et_code_4", "${code[3]}")
		assertFalse(screen.view<Button>("btn_confirm").isEnabled)
		// A mistyped code: the first digit off by one.
		val wrong = "${(code[0] - '0' + 1) % 10}" + code.substring(1)
		// The digits go into et_code_1 to et_code_4, one character per field.
		wrong.forEachIndexed { i, c -> type(screen, "et_code_${i + 1}", "$c") }
		click(screen, "btn_confirm")
		waitUntil { shows(screen, "Invalid code") }
		// A rejected code keeps the screen open so the user can type again.
		assertFalse(screen.isFinishing)
		// Typing the correct code overwrites every field, including the mistyped first one.
		code.forEachIndexed { i, c -> type(screen, "et_code_${i + 1}", "$c") }
		click(screen, "btn_confirm")
		waitUntil { screen.isFinishing }
		assertEquals("+60123456789", serverUser(token).user!!.contactNumber)
	}

	@Test
	fun notificationSwitchesAreSaved() {
		val screen = openSetting("btn_notification_settings") as ChangeNotificationActivity
		val switch = screen.view<ImageView>("iv_new_answer_switch")
		// The starting value is read from the server, so the test holds whichever way the switch
		// starts.
		val before = serverUser(token).settings!!.notification!!.newAnswer
		// The switch first takes the saved value, where selected stands for "yes".
		waitUntil { switch.isSelected == (before == "yes") }
		switch.performClick()
		waitUntil { switch.isSelected != (before == "yes") }
		// For example, "yes" before leaves the switch unselected after the click and the server at
		// "no"; any other value gives "yes".
		assertEquals(if (before == "yes") "no" else "yes", serverUser(token).settings!!.notification!!.newAnswer)
	}

	@Test
	fun languageIsSavedForTheAccount() {
		// This question gives the main screen a feed item to wait for, before and after the
		// language switch.
		member("Aisha Rahman", "aisha@example.com", "Where to eat in Penang?")
		// The location the splash screen set: Malaysia, where Aisha asked.
		app.userUtil.setLocation("ms")
		val main = openProfileController(2)
		// The current activity is kept so that the test can later tell when the controller holds a
		// new one.
		val before = main.get()
		// The switch comes after the main screen's feeds have loaded.
		waitUntil { shows(before, "Where to eat in Penang?") }
		waitUntilSettled()
		click(before, "btn_language_settings")
		val screen = launchNext() as ChangeLanguageActivity
		// uncaught collects what is thrown while the block runs, so a crash during the recreation
		// shows up in the list checked below.
		val crashes = uncaught {
			click(screen, "lyt_indonesia")
			waitUntil { serverUser(token).profile!!.preferredLanguage == "id" }
			// The switch recreates the main screen, which loads its feeds again.
			waitUntil { main.get() !== before }
			waitUntil { shows(main.get(), "Where to eat in Penang?") }
		}
		assertEquals(emptyList<Throwable>(), crashes)
		// The account holds "id" while the app stores "in", the older code that Java's Locale has
		// long used for Indonesian.
		assertEquals("in", app.userUtil.getLanguage())
	}
}
