package my.quarinor.androidapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import my.quarinor.androidapp.data.model.AddQuestionRequest
import my.quarinor.androidapp.data.model.RegisterRequest
import my.quarinor.stubs.server.ReplacementServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the job tests and the launcher share: the replacement server the app is pointed at, the
 * host's part of starting activities, and waiting for the app's background work.
 */
object AppTestSupport {
	fun startServer(): ReplacementServer {
		val server = ReplacementServer.start(0)
		// Read when the component first builds the API.
		System.setProperty("api.url", server.url())
		return server
	}

	val app get() = RuntimeEnvironment.getApplication() as QuarinorApplication

	/** Runs the main looper until the condition holds, letting the app's io threads answer meanwhile. */
	fun waitUntil(seconds: Long = 30, condition: () -> Boolean) {
		val deadline = System.currentTimeMillis() + seconds * 1000
		while (!condition()) {
			if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting")
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
			Thread.sleep(20)
		}
	}

	/**
	 * Waits until the app has no request open and the main thread has handled every answer, for
	 * half a second in a row: all loads have finished.
	 */
	fun waitUntilSettled() {
		val component = QuarinorApplication.appComponent
		val provider = component.javaClass.getDeclaredField("okHttpClientProvider").apply { isAccessible = true }.get(component)
		val dispatcher = (provider as javax.inject.Provider<*>).get().let { (it as okhttp3.OkHttpClient).dispatcher() }
		var quiet = 0
		waitUntil {
			quiet = if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
			quiet >= 5
		}
	}

	fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T =
			Robolectric.buildActivity(activityClass, intent ?: Intent(app, activityClass)).setup().get()

	/** The host's part: the next activity the app started, launched. */
	fun launchNext(seconds: Long = 30): Activity {
		var intent: Intent? = null
		waitUntil(seconds) { intent = shadowOf(app).nextStartedActivity; intent != null }
		return launch(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent)
	}

	fun texts(view: View): List<String> = when (view) {
		is TextView -> listOf(view.text.toString())
		is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
		else -> emptyList()
	}

	fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { it.contains(text) }

	fun click(activity: Activity, idName: String) {
		val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
		activity.findViewById<View>(id).performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	/**
	 * What reached RxJava's error handler or the main thread's uncaught-exception handler while
	 * the block ran: on a phone, each of them closes the app.
	 */
	fun uncaught(block: () -> Unit): List<Throwable> {
		val caught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
		val thread = Thread.currentThread()
		val handler = thread.uncaughtExceptionHandler
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler { it.printStackTrace(); caught += it }
		thread.setUncaughtExceptionHandler { _, error -> error.printStackTrace(); caught += error }
		try {
			block()
		} finally {
			io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null)
			thread.uncaughtExceptionHandler = handler
		}
		return caught
	}

	/** A member signed in as LoginEmailActivity signs one in: the JWT and the user stored. */
	fun signIn(name: String, email: String, vararg questions: String): String {
		val token = member(name, email, *questions)
		app.userUtil.setJwt(token)
		app.userUtil.setUser(app.quarinorApi.getUser(token, app.userUtil.getCookieId()).blockingGet().data!!)
		return token
	}

	/** A member who asked questions, through the app's API; returns the member's JWT. */
	fun member(name: String, email: String, vararg questions: String): String {
		val api = app.quarinorApi
		val cookie = app.userUtil.getCookieId()
		val token = api.register(RegisterRequest(name, email, "secret123", 1, cookie)).blockingGet().token!!
		for (title in questions) api.addQuestion(token, AddQuestionRequest(title, null, "", "", 1, "no", 1, cookie)).blockingGet()
		return token
	}
}
