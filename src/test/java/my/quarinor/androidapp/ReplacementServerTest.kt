/*
 * Runs the app's Retrofit API, as the application builds it, against a replacement server that is
 * started before each test and stopped after it. The server's address reaches the app through a
 * system property, which must be set before the API is first built. One test walks through
 * registration, login, the JWT's claims and the stored session, then the duplicate-email and
 * wrong-password errors. The other checks the 401 answers for bad tokens, the error messages for
 * empty lists, and the paging of new questions. Each call blocks, and each expected failure is
 * caught as a runtime exception.
 */
package my.quarinor.androidapp

import my.quarinor.androidapp.data.model.AddQuestionRequest
import my.quarinor.androidapp.data.model.LoginRequest
import my.quarinor.androidapp.data.model.RegisterRequest
import my.quarinor.androidapp.util.extensions.getUserMessage
import my.quarinor.androidapp.util.extensions.isLoginError
import my.quarinor.androidapp.util.extensions.isUserExists
import my.quarinor.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The app's API, as its Dagger component builds it, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerTest {
	private lateinit var server: ReplacementServer
	private val app get() = QuarinorApplication.instance
	private val cookie get() = app.userUtil.getCookieId()

	@Before
	fun startServer() {
		server = ReplacementServer.start(0)
		// Read when the component first builds the API, which this test does after this point.
		System.setProperty("api.url", server.url())
	}

	@After
	fun stopServer() {
		server.stop()
		// Cleared so that no test reads the address of a server that has already stopped.
		System.clearProperty("api.url")
	}

	/**
	 * Returns the exception the call throws. A call that succeeds throws AssertionError, which is
	 * an Error and not a RuntimeException, so it escapes the catch and fails the test.
	 */
	private fun failure(call: () -> Any): Throwable =
		try {
			call()
			throw AssertionError("expected a failure")
		} catch (e: RuntimeException) {
			e
		}

	@Test
	fun registersLogsInAndReadsTheUserBack() {
		val api = app.quarinorApi
		api.register(RegisterRequest("Aisha Rahman", "aisha@example.com", "secret123", 1, cookie)).blockingGet()
		val token = api.login(LoginRequest("aisha@example.com", "secret123", cookie)).blockingGet().token!!
		val payload = app.jwtUtil.decodePayload(token)
		assertFalse(app.jwtUtil.isExpired(token))
		val user = api.getUser(token, cookie!!).blockingGet().data!!
		assertEquals("Aisha Rahman", user.user!!.name)
		assertEquals(payload.sub, user.user!!.id)
		assertEquals(payload.user!!.userId, user.user!!.id)
		assertTrue(app.userUtil.run { setUser(user); setJwt(token); isLoggedIn() })

		// The email differs only in letter case, yet the server still refuses it as an existing
		// user.
		assertTrue(failure { api.register(RegisterRequest("Aisha R", "AISHA@example.com", "another123", 2, cookie)).blockingGet() }.isUserExists())
		assertTrue(failure { api.login(LoginRequest("aisha@example.com", "wrong-password", cookie)).blockingGet() }.isLoginError())
	}

	@Test
	fun refusesBadTokensAndAnswersAnEmptyFirstPageWithNoRecord() {
		val api = app.quarinorApi
		val token = api.register(RegisterRequest("Chen Wei", "chen@example.com", "secret123", 1, cookie)).blockingGet().token!!
		// The bad tokens are an empty one and one whose last two characters are replaced, which
		// breaks the signature.
		for (bad in listOf("", token.dropLast(2) + "xx")) {
			assertEquals(401, (failure { api.getUser(bad, "c").blockingGet() } as HttpException).code())
			assertEquals(401, (failure { api.addQuestion(bad, AddQuestionRequest("Where to eat in Ipoh?", null, "", "", 5, "no", 1, "c")).blockingGet() } as HttpException).code())
		}
		assertEquals("No notification found", failure { api.getNotifications(token, 0, 10, "", "c").blockingGet() }.getUserMessage())

		// The same URL before and after posting: an error answer must not come back from the app's HTTP cache.
		fun titles(start: Int) = api.getQuestions("", "date_desc", "newquestion", start, 2, "", 0, 1, "en", "c").blockingGet().data!!.map { it.title }
		assertEquals("No record found", failure { titles(0) }.getUserMessage())
		for (n in 1..3) api.addQuestion(token, AddQuestionRequest("Question $n about rice", null, "", "#rice", 5, "no", 1, "c")).blockingGet()
		assertEquals(listOf("Question 3 about rice", "Question 2 about rice"), titles(0))
		// With a page size of 2 and the newest first, start 2 holds only the oldest question.
		// Start 3 lies past the end and gives an empty list, not the no-record error that an empty
		// first page gives.
		assertEquals(listOf("Question 1 about rice"), titles(2))
		assertEquals(emptyList<String>(), titles(3))
	}
}
