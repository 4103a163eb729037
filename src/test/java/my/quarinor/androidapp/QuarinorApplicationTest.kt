package my.quarinor.androidapp

import my.quarinor.androidapp.data.model.ChangePasswordRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuarinorApplicationTest {
	@Test
	fun startsAndHandsOutTheComponentSingletons() {
		val application = RuntimeEnvironment.getApplication() as QuarinorApplication
		assertSame(application, QuarinorApplication.instance)
		assertNotNull(application.quarinorApi)
		assertSame(application.quarinorApi, QuarinorApplication.appComponent.api)
		// The Gson of NetworkModule writes camelCase fields with underscores.
		assertEquals("{\"old_password\":\"a\",\"new_password\":\"b\"}", application.gson.toJson(ChangePasswordRequest("a", "b")))
		// AppSettings keeps what it is given in the app's preferences, across holders.
		application.userUtil.setLanguage("zh")
		assertEquals("zh", QuarinorApplication.appComponent.userUtil.getLanguage())
	}
}
