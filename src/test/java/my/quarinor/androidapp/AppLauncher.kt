package my.quarinor.androidapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import my.quarinor.stubs.server.ReplacementServer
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
 * that the app starts is launched in turn. It prints which activity shows and saves a PNG of it
 * (-Dscreenshot). Run by the README's start command; the name keeps surefire from running it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppLauncher {
	@Test
	fun launch() {
		// The app's backend: the replacement server (stubs/), started before the app first asks for its API.
		if (System.getProperty("api.url") == null) {
			System.setProperty("api.url", ReplacementServer.start(0).url())
			println("Replacement server at ${System.getProperty("api.url")}")
		}
		val application = RuntimeEnvironment.getApplication()
		println("Started ${application.javaClass.name}")
		var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
		var shown: Activity? = null
		val deadline = System.currentTimeMillis() + (System.getProperty("run.seconds") ?: "10").toLong() * 1000
		while (intent != null) {
			val name = intent.component!!.className
			val activityClass = try {
				Class.forName(name).asSubclass(Activity::class.java)
			} catch (e: ClassNotFoundException) {
				println("$name is not in the build yet: the application started alone")
				break
			}
			shown = Robolectric.buildActivity(activityClass, intent).setup().get()
			println("Launched $name")
			intent = null
			while (intent == null && System.currentTimeMillis() < deadline) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
				intent = shadowOf(application).nextStartedActivity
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
