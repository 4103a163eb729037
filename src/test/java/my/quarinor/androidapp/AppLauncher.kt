package my.quarinor.androidapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here, doing only the host's part: the application
 * starts, the manifest's launcher activity is launched, the main looper runs on, and each activity
 * that the app starts is launched in turn. -Dclick names view ids to tap, one after another, as a
 * person would. It prints which activity shows and saves a PNG of it (-Dscreenshot). Run by the
 * README's start command; the name keeps surefire from running it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppLauncher {
	@Test
	fun launch() {
		// The app's backend: the replacement server (stubs/), started before the app first asks for
		// its API, with a member's questions so that the feeds have something to show.
		if (System.getProperty("api.url") == null) {
			AppTestSupport.startServer()
			println("Replacement server at ${System.getProperty("api.url")}")
			AppTestSupport.member("Aisha Rahman", "aisha@example.com", "Where can I find good nasi lemak in Penang?",
					"Which laptop is best for a computer science student?", "How do I start investing with a small salary?")
		}
		val application = RuntimeEnvironment.getApplication()
		println("Started ${application.javaClass.name}")
		val clicks = (System.getProperty("click") ?: "").split(",").filter { it.isNotBlank() }.toMutableList()
		var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
		var shown: Activity? = null
		val deadline = System.currentTimeMillis() + (System.getProperty("run.seconds") ?: "10").toLong() * 1000
		while (System.currentTimeMillis() < deadline) {
			if (intent != null) {
				val name = intent.component!!.className
				shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
				println("Launched $name")
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
			Thread.sleep(50)
			intent = shadowOf(application).nextStartedActivity
			// A tap waits for a screen that has the view.
			val id = if (clicks.isEmpty() || shown == null) 0 else shown.resources.getIdentifier(clicks[0], "id", shown.packageName)
			if (intent == null && id != 0 && shown!!.findViewById<android.view.View>(id) != null) {
				println("Tapping ${clicks[0]}")
				AppTestSupport.click(shown, clicks.removeAt(0))
			}
		}
		if (shown == null) return
		println("Showing ${shown.javaClass.name}")
		val view = shown.window.decorView
		val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
		view.draw(Canvas(bitmap))
		val file = File(System.getProperty("screenshot") ?: "screenshot.png")
		FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("Saved ${file.path}")
	}
}
