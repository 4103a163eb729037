package my.quarinor.androidapp.jobs

import my.quarinor.androidapp.AppTestSupport
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.design.widget.TabLayout
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import my.quarinor.androidapp.AppTestSupport.app
import my.quarinor.androidapp.AppTestSupport.click
import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the settings, profile and earnings job tests share: a signed-in user's way to the Profile tab. */
object ProfileScreens {

	/** Signs in as LoginEmailActivity does (register through the API, store JWT and user); returns the JWT. */
	fun signIn(name: String, email: String): String {
		val token = AppTestSupport.signIn(name, email)
		app.userUtil.setOnboardingFinished(true)
		return token
	}

	/** The user as the server holds it. */
	fun serverUser(token: String) = app.quarinorApi.getUser(token, app.userUtil.getCookieId()).blockingGet().data!!

	/** A returning user's start on MainActivity, then a tap on its Profile tab and on one of the profile's own tabs. */
	fun openProfile(profileTab: Int = 0): MainActivity = openProfileController(profileTab).get()

	/** As openProfile, keeping the controller that a recreate of MainActivity replaces the activity in. */
	fun openProfileController(profileTab: Int = 0): ActivityController<MainActivity> {
		val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
		val main = controller.get()
		click(main, "action_profile")
		// The home tab has a tab_layout too: the profile's is the first in its own container.
		selectTab(main.findViewById<View>(R.id.profile_container).findViewById(R.id.tab_layout), profileTab)
		return controller
	}

	fun selectTab(tabs: TabLayout, index: Int) {
		(tabs.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	fun find(view: View, text: String): TextView? = when {
		view is TextView && view.text.toString() == text -> view
		view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
		else -> null
	}

	/** Taps the row of the latest popup window (a picker or a menu) that shows the text. */
	fun pick(text: String) {
		shadowOf(Looper.getMainLooper()).idle()
		var row: View = find(shadowOf(app).latestPopupWindow.contentView, text) ?: throw AssertionError("no row $text")
		while (!row.hasOnClickListeners() && row.parent is View) {
			val parent = row.parent as View
			if (parent is android.widget.AdapterView<*>) {
				parent.performItemClick(row, parent.getPositionForView(row), 0)
				shadowOf(Looper.getMainLooper()).idle()
				return
			}
			row = parent
		}
		row.performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	fun type(activity: Activity, idName: String, text: String) {
		activity.findViewById<EditText>(activity.resources.getIdentifier(idName, "id", activity.packageName)).setText(text)
		shadowOf(Looper.getMainLooper()).idle()
	}

	fun <T : View> Activity.view(idName: String): T = findViewById(resources.getIdentifier(idName, "id", packageName))
}
