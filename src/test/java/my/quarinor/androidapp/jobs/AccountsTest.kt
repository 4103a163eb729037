/*
 * Drives the app's account screens from end to end under Robolectric, against a replacement server
 * that is restarted for each test. Members are made directly through the API. Each test then
 * launches screens, types into views and taps them by id name, and launches by hand every activity
 * the app starts. Waits poll the main looper until views, dialogs or popups reach the expected
 * state. Results are checked on screen and also by reading the account back through the API with
 * the stored JWT.
 */
package my.quarinor.androidapp.jobs

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.click
import my.quarinor.androidapp.AppTestSupport.launch
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.texts
import my.quarinor.androidapp.AppTestSupport.uncaught
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.AppTestSupport.waitUntilSettled
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.LoginRequest
import my.quarinor.androidapp.data.model.UpdateUserAccountRequest
import my.quarinor.androidapp.ui.activity.AskQuestionActivity
import my.quarinor.androidapp.ui.activity.ForgotPasswordActivity
import my.quarinor.androidapp.ui.activity.LoginEmailActivity
import my.quarinor.androidapp.ui.activity.MainActivity
import my.quarinor.androidapp.ui.activity.RecommendationActivity
import my.quarinor.androidapp.ui.activity.RegisterPhoneActivity
import my.quarinor.androidapp.ui.activity.SignUpActivity
import my.quarinor.androidapp.ui.activity.VerifyCodeActivity
import my.quarinor.androidapp.ui.activity.WebActivity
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
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/** What the account jobs share: members made through the API, and the screens' views by id name. */
object Accounts {
	/**
	 * Looks the id name up in the app's resources at run time, then searches this view's subtree
	 * for the matching view.
	 */
	fun View.byId(name: String): View = findViewById(resources.getIdentifier(name, "id", context.packageName))
	fun Activity.byId(name: String): View = window.decorView.byId(name)
	/**
	 * Fails with a ClassCastException if the named view is not an EditText.
	 */
	fun Activity.type(name: String, text: String) = (byId(name) as EditText).setText(text)
	fun string(id: Int): String = app.getString(id)

	/** A member whose phone was verified through the API, as the phone registration does it. */
	fun verifiedMember(server: ReplacementServer, name: String, email: String, phone: String): String {
		// The member is made without questions. A code is requested for the phone, and that same
		// code is read back from the server and verified. Only after that is the number written to
		// the account.
		val token = member(name, email)
		val api = app.quarinorApi
		val cookie = app.userUtil.getCookieId()
		api.generateOtvc(token, 0, "app", "sms", "60", phone, cookie).blockingGet()
		// Verifying needs the code that the previous call just had the server issue for this
		// phone, so these two calls keep this order.
		api.verifyOtvc(token, 0, "app", "sms", "60", phone, server.lastCode(phone)!!, cookie).blockingGet()
		api.updateUserAccount(token, UpdateUserAccountRequest(null, phone)).blockingGet()
		return token
	}

	/** Signs in as LoginEmailActivity does: the stored JWT and user. */
	fun signIn(token: String) {
		// The user is fetched by a blocking call, so both the user and the JWT are stored before
		// any screen launched afterwards reads them.
		app.userUtil.setJwt(token)
		app.userUtil.setUser(app.quarinorApi.getUser(token, app.userUtil.getCookieId()).blockingGet().data!!)
	}

	/** A returning user's start: the main screen, its profile tab chosen in the bottom navigation. */
	fun openProfileTab(): MainActivity {
		// Set before MainActivity is launched, so that the launch already sees it.
		app.userUtil.setOnboardingFinished(true)
		val main = launch(MainActivity::class.java)
		((main.byId("bottom_navigation") as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2).performClick()
		// The tab switch can finish after the click returns, so the test polls until the profile
		// container is visible.
		waitUntil { main.byId("profile_container").visibility == View.VISIBLE }
		return main
	}

	/** The login screen, from the profile tab's "log in" of a user not signed in. */
	fun openLogin(main: MainActivity = openProfileTab()): LoginEmailActivity {
		// The button lives inside the profile container and is looked up there. The login activity
		// it starts is launched by hand.
		main.byId("profile_container").byId("btn_no_login_view_action").performClick()
		return launchNext() as LoginEmailActivity
	}

	fun logIn(login: LoginEmailActivity, email: String, password: String) {
		// Both fields are filled directly, with no key events, before the tap. The answer arrives
		// later, so callers wait for its outcome.
		login.type("et_email", email)
		login.type("et_password", password)
		click(login, "btn_login")
	}

	/** The first view of a list row that takes taps. */
	fun tapRow(list: RecyclerView, position: Int) {
		// Searches depth-first for the first view that has a click listener, checking the row
		// itself first and then its children in order. It returns null if no view in the row has
		// one.
		fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
				else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
		// position counts the list's attached child views, not adapter positions, so only rows
		// laid out on screen can be tapped. A row with no clickable view fails at the !!.
		clickable(list.getChildAt(position))!!.performClick()
	}

	/** A GSM SMS-DELIVER PDU from +60123 with the text in the default 7-bit alphabet. */
	fun smsPdu(text: String): ByteArray {
		val out = ByteArrayOutputStream()
		// The fixed header ends with one byte holding the text's length in characters.
		out.write(byteArrayOf(0x00, 0x04, 0x05, 0x91.toByte(), 0x06, 0x21, 0xF3.toByte(), 0x00, 0x00,
				0x42, 0x10, 0x51, 0x21, 0x00, 0x00, 0x00, text.length.toByte()))
		// Packs each character's code into 7 bits, low bits first, and carries leftover bits into
		// the next byte. For "Hi", 'H' (72) fills bits 0 to 6. 'i' (105) shifted left by 7 raises
		// the total to 13512, whose low byte 200 is written, leaving 52 in 6 bits.
		var bits = 0
		var count = 0
		for (c in text) {
			bits = bits or (c.code shl count)
			count += 7
			while (count >= 8) { out.write(bits and 0xff); bits = bits ushr 8; count -= 8 }
		}
		// The last partial byte is written with its unused high bits as zero. A text whose length
		// is a multiple of 8 leaves no partial byte.
		if (count > 0) out.write(bits)
		return out.toByteArray()
	}
}

/**
 * Accounts: sign-up with the recommendations, e-mail and social login, the forgotten password,
 * phone verification with the SMS receiver, the terms and privacy pages, and logging out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
	private lateinit var server: ReplacementServer

	@Before
	fun start() {
		// startServer also points the app's API at this fresh server through a system property.
		server = startServer()
	}

	@After
	fun stop() {
		// Cleared so that a social account set in one test cannot answer another test's social
		// login.
		System.clearProperty("social.account")
		server.stop()
	}

	@Test
	fun signUpThenRecommendations() {
		with(Accounts) {
			// Three other members exist before the sign-up. The people step later waits for at
			// least three rows.
			member("Aisha Rahman", "aisha@example.com")
			member("Budi Santoso", "budi@example.com")
			member("Chen Wei", "chen@example.com")
			openProfileTab().byId("profile_container").byId("btn_no_login_view_subaction").performClick()
			val signUp = launchNext() as SignUpActivity
			signUp.type("et_name", "Dewi Lestari")
			signUp.type("et_email", "aisha@example.com")
			// The email is already taken. Moving focus from the email field to the password field
			// sets off the check, and its error appears once the server answers.
			signUp.byId("et_email").requestFocus()
			signUp.byId("et_password").requestFocus()
			waitUntil { shows(signUp, string(R.string.error_email_already_registered)) }
			signUp.type("et_email", "dewi@example.com")
			signUp.type("et_password", "longenough1")
			click(signUp, "btn_select_platform")
			// Choosing a platform opens a dialog. Its right button confirms the choice, after
			// which the register button must be enabled.
			ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
			assertTrue(signUp.byId("btn_register").isEnabled)
			click(signUp, "btn_register")
			val recommend = launchNext() as RecommendationActivity
			val submit = recommend.byId("btn_toolbar_submit")
			// Topics: three chosen.
			val topics = recommend.byId("view_pager").byId("recycler_view") as RecyclerView
			// Rows appear only after the topics load, and three must be laid out before tapRow can
			// reach them.
			waitUntil { topics.childCount >= 3 }
			// Kept for comparison with the count after the test returns to this page.
			val topicCount = topics.adapter!!.itemCount
			// Each choice sends the whole selection: one at a time, as the title counts them.
			for (row in 0..2) {
				tapRow(topics, row)
				waitUntil { shows(recommend, String.format(string(R.string.recommendation_topic_format), row + 1, 3)) }
			}
			assertTrue(submit.isEnabled)
			submit.performClick()
			// Country, region and city.
			click(recommend, "lyt_country")
			var picker = shadowOf(app).latestPopupWindow.contentView as RecyclerView
			// The index among the picker's texts equals the row index as long as each row shows
			// exactly one text.
			tapRow(picker, texts(picker).indexOf("Malaysia"))
			click(recommend, "lyt_region")
			// The region list comes in a new popup. Waiting until it replaces the country popup
			// keeps the old list from being tapped.
			waitUntil { shadowOf(app).latestPopupWindow.contentView != picker }
			picker = shadowOf(app).latestPopupWindow.contentView as RecyclerView
			// The regions load after the popup opens, so the test waits until rows exist.
			waitUntil { picker.childCount > 0 }
			tapRow(picker, 0)
			recommend.type("et_city", "George Town")
			waitUntil { submit.isEnabled }
			submit.performClick()
			// Back to the topics, whose view the pager let go meanwhile: each topic is listed once.
			waitUntil { recommend.byId("tv_people").isSelected }
			// Two presses of back return from the people step, through the location step, to the
			// topics. The topics are showing once the country tab is no longer selected.
			click(recommend, "btn_toolbar_back")
			click(recommend, "btn_toolbar_back")
			waitUntil { !recommend.byId("tv_country").isSelected }
			waitUntilSettled()
			// The topic page is the pager child that has a list but no search field, while the
			// people page has both. Its list must hold the same number of topics as before, with
			// none added twice.
			val topicPage = (recommend.byId("view_pager") as ViewGroup).let { pager -> (0 until pager.childCount).map { pager.getChildAt(it) } }
					.first { it.findViewById<View>(R.id.recycler_view) != null && it.findViewById<View>(R.id.et_search) == null }
			assertEquals(topicCount, (topicPage.byId("recycler_view") as RecyclerView).adapter!!.itemCount)
			submit.performClick()
			// The city is typed again before the location step enables submit.
			recommend.type("et_city", "George Town")
			waitUntil { submit.isEnabled }
			submit.performClick()
			// People: three followed.
			waitUntil { recommend.byId("tv_people").isSelected }
			val people = (recommend.byId("view_pager") as ViewGroup).let { pager ->
				(0 until pager.childCount).map { pager.getChildAt(it) }.first { it.findViewById<View>(R.id.et_search) != null }
			}.byId("recycler_view") as RecyclerView
			// Three rows must be laid out before the test follows three people, which enables
			// submit.
			waitUntil { people.childCount >= 3 }
			for (row in 0..2) tapRow(people, row)
			waitUntil { submit.isEnabled }
			submit.performClick()
			// Submitting the last step starts the main screen.
			assertTrue(launchNext() is MainActivity)
			// The account is read back through the API with the JWT that the sign-up stored.
			val user = app.quarinorApi.getUser(app.userUtil.getJwt(), app.userUtil.getCookieId()).blockingGet().data!!
			assertEquals("Dewi Lestari", user.user?.name)
			assertEquals("Malaysia", user.profile?.country)
			assertEquals("George Town", user.profile?.city)
			assertEquals(3, user.profile?.followingCount)
			// Three topics were chosen, so exactly three are followed.
			assertEquals(3, app.quarinorApi.getFollowedTopicsOfUser(app.userUtil.getJwt(), "${user.user?.id}", 1, "ms",
					app.userUtil.getCookieId()).blockingGet().data!!.size)
		}
	}

	@Test
	fun logInByEmailRunsTheStoredAction() {
		with(Accounts) {
			verifiedMember(server, "Farid Hakim", "farid@example.com", "+60123456780")
			val main = openProfileTab()
			// Asking is gated: the action waits for the login.
			main.byId("profile_container").byId("btn_toolbar_ask").performClick()
			val login = launchNext() as LoginEmailActivity
			// A wrong password leaves the login screen open with the mismatch error.
			logIn(login, "farid@example.com", "wrongpass1")
			waitUntil { shows(login, string(R.string.error_email_password_not_match)) }
			// The Home feed has no questions yet: the login's refresh of it must not crash the app.
			val crashes = uncaught {
				logIn(login, "farid@example.com", "secret123")
				// After the login, the stored ask action runs and starts the question screen.
				assertTrue(launchNext() is AskQuestionActivity)
			}
			assertEquals(emptyList<Throwable>(), crashes)
			// The login screen closes itself after a successful login.
			assertTrue(login.isFinishing)
			assertEquals("Farid Hakim", app.userUtil.getUser().user?.name)
		}
	}

	@Test
	fun socialLoginThroughEachProvider() {
		with(Accounts) {
			// No account chosen in the sign-in service: the login is cancelled.
			var login = openLogin()
			click(login, "btn_facebook")
			waitUntil { shows(login, string(R.string.error_login_social_cancelled)) }
			// Each account string holds an id, a name and an email, separated by commas. The name
			// and the email are compared with the user read back.
			for ((provider, account) in listOf("facebook" to "1001,Nur Aina,aina@example.com",
					"google" to "g-77,Wei Chen,wei@example.com", "twitter" to "2002,Budi Santoso,budi@example.com")) {
				// The first provider reuses the login screen still open after the cancelled
				// attempt. Each of the others opens a new one.
				if (provider != "facebook") login = openLogin()
				System.setProperty("social.account", account)
				click(login, "btn_$provider")
				if (provider == "google") {
					// The sign-in service's screen answers with the account it was asked for.
					val signIn = shadowOf(app).nextStartedActivity
					// The intent that was started is passed back as the result's data.
					shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, signIn)
				}
				// A new account's phone is not verified yet: the phone registration follows.
				assertTrue(launchNext() is RegisterPhoneActivity)
				val user = app.quarinorApi.getUser(app.userUtil.getJwt(), app.userUtil.getCookieId()).blockingGet().data!!.user!!
				assertEquals(account.split(",")[1], user.name)
				assertEquals(account.split(",")[2], user.email)
				// Clearing the session makes the next provider's login start signed out.
				app.userUtil.clearSession()
			}
		}
	}

	@Test
	fun forgotPasswordFindsTheAccountAndResetsIt() {
		with(Accounts) {
			verifiedMember(server, "Siti Aminah", "siti@example.com", "+60123456781")
			val main = openProfileTab()
			val login = openLogin(main)
			click(login, "btn_forgot_password")
			val forgot = launchNext() as ForgotPasswordActivity
			forgot.type("et_email", "nobody@example.com")
			click(forgot, "btn_search")
			// An unknown email shows the no-result layout.
			waitUntil { forgot.byId("lyt_no_result_error").visibility == View.VISIBLE }
			forgot.type("et_email", "siti@example.com")
			click(forgot, "btn_search")
			waitUntil { forgot.byId("lyt_reset_password").visibility == View.VISIBLE }
			assertEquals("Siti Aminah", (forgot.byId("tv_name") as TextView).text.toString())
			click(forgot, "btn_continue")
			waitUntil { forgot.byId("lyt_reset_password_done").visibility == View.VISIBLE }
			assertEquals("siti@example.com", (forgot.byId("tv_reset_password_done_email") as TextView).text.toString())
			// The new password, sent by e-mail, logs in.
			val reset = app.quarinorApi.login(LoginRequest("siti@example.com", server.lastCode("siti@example.com"), "c")).blockingGet()
			assertTrue(reset.token!!.isNotEmpty())
			// A social login here leaves the login screen open; logging in there too shows the profile's tabs once.
			System.setProperty("social.account", "4004,Siti Aminah,siti@example.com")
			click(forgot, "btn_facebook")
			waitUntil { forgot.isFinishing }
			logIn(login, "siti@example.com", server.lastCode("siti@example.com")!!)
			waitUntil { login.isFinishing }
			// Exactly three tabs after both logins.
			assertEquals(3, (main.byId("profile_container").byId("tab_layout") as TabLayout).tabCount)
		}
	}

	@Test
	fun phoneVerifiedWithTheCodeFromAnSms() {
		with(Accounts) {
			member("Rina Tan", "rina@example.com")
			logIn(openLogin(), "rina@example.com", "secret123")
			val phone = launchNext() as RegisterPhoneActivity
			// A two-digit number gets past the send step, but confirming it brings the
			// invalid-phone error.
			phone.type("et_phone", "12")
			click(phone, "btn_send_sms")
			click(phone, "btn_confirm")
			waitUntil { shows(phone, string(R.string.error_phone_invalid)) }
			click(phone, "btn_change")
			phone.type("et_phone", "123456789")
			click(phone, "btn_send_sms")
			// The typed digits are shown with a +60 prefix.
			assertEquals("+60123456789", (phone.byId("tv_phone_number") as TextView).text.toString())
			click(phone, "btn_confirm")
			val verify = launchNext() as VerifyCodeActivity
			// The SMS with the server's code reaches the app's receiver, which fills the fields.
			val code = server.lastCode("+60123456789")!!
			// The broadcast carries one PDU in 3GPP format, as an incoming SMS does.
			app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED")
					.putExtra("pdus", arrayOf<Any>(smsPdu("Your Quarinor code is $code")))
					.putExtra("format", "3gpp"))
			// The four code fields, joined in order, must equal the server's code, one character
			// per field.
			waitUntil { (1..4).joinToString("") { (verify.byId("et_code_$it") as TextView).text } == code }
			click(verify, "btn_confirm")
			assertTrue(launchNext() is MainActivity)
			val user = app.quarinorApi.getUser(app.userUtil.getJwt(), app.userUtil.getCookieId()).blockingGet().data!!.user!!
			assertEquals("+60123456789", user.contactNumber)
			// Logging in again gives a fresh token whose payload marks the phone as verified.
			val again = app.quarinorApi.login(LoginRequest("rina@example.com", "secret123", "c")).blockingGet()
			assertEquals("yes", app.jwtUtil.decodePayload(again.token!!).user?.phoneVerified)
		}
	}

	@Test
	fun termsAndPrivacyPagesFromLogin() {
		with(Accounts) {
			val login = openLogin()
			for ((button, page) in listOf("btn_term_of_use" to "terms", "btn_privacy" to "privacy")) {
				click(login, button)
				val web = launchNext() as WebActivity
				assertTrue(shows(web, string(if (page == "terms") R.string.term_of_use else R.string.privacy_policy)))
				// The web view's last loaded URL must end in the page's name.
				assertEquals("https://www.app.example/$page", shadowOf(web.byId("web_view") as WebView).lastLoadedUrl)
				click(web, "btn_toolbar_back")
				// The toolbar's back button closes the page, and the loop then moves on to the
				// next button.
				assertTrue(web.isFinishing)
			}
		}
	}

	@Test
	fun logOutFromProfileSettings() {
		with(Accounts) {
			signIn(member("Tan Mei Ling", "mei@example.com"))
			val profile = openProfileTab().byId("profile_container")
			val tabs = profile.byId("tab_layout") as android.support.design.widget.TabLayout
			(tabs.getTabAt(2)!!.customView!!.parent as View).performClick()
			// The button may not exist until the tab's page is built, hence the safe call.
			waitUntil { profile.findViewById<View>(R.id.btn_logout)?.isShown == true }
			// Cancelling the confirmation keeps the user signed in.
			profile.byId("btn_logout").performClick()
			ShadowDialog.getLatestDialog().cancel()
			waitUntil { !ShadowDialog.getLatestDialog().isShowing }
			assertTrue(app.userUtil.isLoggedIn())
			profile.byId("btn_logout").performClick()
			assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(string(R.string.logout_confirmation_message)))
			// The dialog's save button confirms the logout. A new main screen then starts, showing
			// the layout for users who are not logged in.
			ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_save).performClick()
			val main = launchNext() as MainActivity
			assertFalse(app.userUtil.isLoggedIn())
			assertTrue(main.byId("profile_container").byId("lyt_no_login").visibility == View.VISIBLE)
		}
	}
}
