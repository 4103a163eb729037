/*
 * Follows a first start from the splash screen through the onboarding pages to the main screen. A
 * member's question is posted first so the home feed has something to show, and the test waits
 * until that question appears on the main screen.
 */
package my.quarinor.androidapp.jobs

import my.quarinor.androidapp.AppTestSupport.click
import my.quarinor.androidapp.AppTestSupport.launch
import my.quarinor.androidapp.AppTestSupport.launchNext
import my.quarinor.androidapp.AppTestSupport.member
import my.quarinor.androidapp.AppTestSupport.shows
import my.quarinor.androidapp.AppTestSupport.startServer
import my.quarinor.androidapp.AppTestSupport.waitUntil
import my.quarinor.androidapp.ui.activity.MainActivity
import my.quarinor.androidapp.ui.activity.OnboardingActivity
import my.quarinor.androidapp.ui.activity.SplashActivity
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start as a first start: splash, the onboarding pages, then the main screen whose home
 * tab shows the trending questions of the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
	private lateinit var server: ReplacementServer

	@Before
	fun start() {
		server = startServer()
	}

	@After
	fun stop() = server.stop()

	@Test
	fun onboardingThenTrendingFeed() {
		// This question is the only content on the server, so seeing it proves the feed loaded
		// from it.
		member("Aisha Rahman", "aisha@example.com", "Where can I find good nasi lemak in Penang?")
		launch(SplashActivity::class.java)
		val onboarding = launchNext() as OnboardingActivity
		assertTrue(shows(onboarding, "Ask anything"))
		// Three taps on next go through the onboarding pages, after which the main screen must be
		// the next screen started.
		repeat(3) { click(onboarding, "btn_next") }
		val main = launchNext() as MainActivity
		waitUntil { shows(main, "Where can I find good nasi lemak in Penang?") }
	}
}
