/*
 * Tests the signed-in user's editing of their own profile under Robolectric, with a stub server
 * and a signed-in user set up before each test. The first test opens profile tab 1 and finds the
 * form inside the About fragment's own pager. It discards one edit, then fills every field, saves,
 * and checks both the screen and the server's copy. The second test changes the photo through the
 * gallery picker, first cancelling the pick and then returning an image. It checks that only the
 * picture changed on the server.
 */
package my.quarinor.androidapp.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UpdateUserProfileRequest
import my.quarinor.androidapp.ui.fragment.AboutProfileFragment
import my.quarinor.androidapp.ui.fragment.ProfileAboutFragment
import my.quarinor.androidapp.jobs.ProfileScreens.find
import my.quarinor.androidapp.jobs.ProfileScreens.openProfile
import my.quarinor.androidapp.jobs.ProfileScreens.pick
import my.quarinor.androidapp.jobs.ProfileScreens.serverUser
import my.quarinor.androidapp.jobs.ProfileScreens.signIn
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Profile › About › Profile: the profile form, and the profile photo. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
	private lateinit var server: ReplacementServer
	/**
	 * The JWT returned by signIn, used to read the user back from the server.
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
	 * True only when Robolectric's latest popup window exists, is showing and holds a TextView
	 * with exactly this text. The == true turns a missing popup into false.
	 */
	private fun popupShows(text: String) = shadowOf(app).latestPopupWindow?.let { it.isShowing && find(it.contentView, text) != null } == true

	@Test
	fun editProfileAfterADiscardedEdit() {
		val main = openProfile(1)
		// Each single() fails the test if there is no matching fragment or more than one.
		val about = main.supportFragmentManager.findFragmentById(R.id.profile_container)!!
				.childFragmentManager.fragments.filterIsInstance<ProfileAboutFragment>().single()
		// The form is a page of About's own pager, laid out with a size.
		val form = about.childFragmentManager.fragments.filterIsInstance<AboutProfileFragment>().single().view!!
		// A width above zero shows that the form has been measured and laid out, so clicks and
		// visibility checks work on real sizes.
		assertTrue(form.findViewById<View>(R.id.et_name).width > 0)
		fun edit(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
		// Opens a picker field, waits until its popup lists the option, then taps that row; pick
		// throws an AssertionError if the row is absent.
		fun choose(id: Int, text: String) {
			form.findViewById<View>(id).performClick()
			waitUntil { popupShows(text) }
			pick(text)
		}
		val save = form.findViewById<View>(R.id.lyt_save)
		// The save bar stays hidden until something is edited; discarding hides it again and
		// restores the saved name.
		assertFalse(save.isShown)
		edit(R.id.et_name, "Nurul")
		waitUntil { save.isShown }
		form.findViewById<View>(R.id.btn_discard).performClick()
		waitUntil { !save.isShown }
		assertEquals("Nurul Huda", form.findViewById<EditText>(R.id.et_name).text.toString())

		edit(R.id.et_name, "Nurul Huda Ahmad")
		// A region before a country: the app asks for the country first.
		form.findViewById<View>(R.id.lyt_region).performClick()
		// Runs pending main-looper work so the error about the missing country is on screen before
		// the check.
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(shows(main, app.getString(R.string.error_select_region)))
		choose(R.id.lyt_country, "Malaysia")
		choose(R.id.lyt_region, "Kedah")
		edit(R.id.et_city, "Alor Setar")
		choose(R.id.lyt_gender, "Female")
		edit(R.id.et_work_position, "Teacher")
		edit(R.id.et_work_company, "SK Seri Indah")
		choose(R.id.lyt_education, "Bachelor's degree")
		edit(R.id.et_education_school_name, "UUM")
		edit(R.id.et_summary, "I teach maths.")
		waitUntil { save.isShown }
		form.findViewById<View>(R.id.btn_save).performClick()
		waitUntil { shows(main, "Your profile has been updated") }
		waitUntil { main.findViewById<TextView>(R.id.tv_name).text.toString() == "Nurul Huda Ahmad" }
		assertTrue(shows(main, "Teacher at SK Seri Indah"))
		val profile = serverUser(token).profile!!
		// The expected values line up with the fields they were chosen or typed into, from country
		// through summary.
		assertEquals(listOf("Malaysia", "Kedah", "Alor Setar", "Female", "Bachelor's degree", "UUM", "I teach maths."),
				listOf(profile.country, profile.state, profile.city, profile.gender, profile.educationLevel, profile.schoolName, profile.summary))
	}

	@Test
	fun profilePhotoFromTheGalleryAfterACancelledPick() {
		// Gives the server profile known values, then stores the server's copy locally so the app
		// starts from the same data.
		app.quarinorApi.updateUserProfile(token, UpdateUserProfileRequest(name = "Nurul Huda", jobPosition = "Engineer",
				companyName = "Petronas", educationLevel = "Bachelor's degree", schoolName = "UTM")).blockingGet()
		app.userUtil.setUser(serverUser(token))
		// Null fields become empty strings, so the before and after lists compare equal whether a
		// field is null or blank.
		fun fields() = serverUser(token).let { listOf(it.user?.name, it.profile?.country, it.profile?.state, it.profile?.city,
				it.profile?.gender, it.profile?.jobPosition, it.profile?.companyName, it.profile?.educationLevel,
				it.profile?.schoolName, it.profile?.summary).map { field -> field ?: "" } }
		val fieldsBefore = fields()
		val main = openProfile()
		fun pickFromGallery(resultCode: Int, data: Intent?) {
			main.findViewById<View>(R.id.iv_profile_picture).performClick()
			ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_gallery).performClick()
			var request: Intent? = null
			// The peek leaves the request queued; nextStartedActivityForResult below takes it off
			// before the result is delivered.
			waitUntil { request = shadowOf(main).peekNextStartedActivityForResult()?.intent; request != null }
			assertEquals(Intent.ACTION_GET_CONTENT, request!!.action)
			shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, resultCode, data)
		}
		val before = serverUser(token).profile!!.picture
		pickFromGallery(Activity.RESULT_CANCELED, null)
		// Waits until no fragment with the simple name ResultFragment is left, so the cancelled
		// pick has finished before the checks.
		waitUntil { main.supportFragmentManager.fragments.none { it.javaClass.simpleName == "ResultFragment" } }
		assertFalse(shows(main, "Your profile has been updated"))
		assertEquals(before, serverUser(token).profile!!.picture)

		// An 8 by 8 RGB image encoded as PNG bytes with ImageIO.
		val image = ByteArrayOutputStream().also {
			javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
		}.toByteArray()
		val uri = Uri.parse("content://media/external/images/media/7")
		// Robolectric's content resolver returns these bytes when the app opens this uri, the one
		// the gallery result carries.
		shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(image))
		pickFromGallery(Activity.RESULT_OK, Intent().setData(uri))
		waitUntil { shows(main, "Your profile has been updated") }
		val after = serverUser(token).profile!!.picture
		// The server's picture has changed from the one read before the cancelled pick.
		assertTrue(after != before)
		// The locally stored user holds the same new picture as the server.
		assertEquals(after, app.userUtil.getUser().profile!!.picture)
		// The photo changes nothing else of the profile.
		assertEquals(fieldsBefore, fields())
	}
}
