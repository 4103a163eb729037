package my.quarinor.androidapp

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import my.quarinor.androidapp.data.login.SocialLoginManager
import my.quarinor.androidapp.data.remote.QuarinorApi
import my.quarinor.androidapp.di.AppComponent
import my.quarinor.androidapp.di.AppModule
import my.quarinor.androidapp.di.DaggerAppComponent
import my.quarinor.androidapp.util.AppSettings
import my.quarinor.androidapp.util.JwtUtil
import my.quarinor.androidapp.util.callback.CallbackHolder
import timber.log.Timber

/**
 * Builds the Dagger component at start and hands out its singletons to the code that is not
 * injected.
 */
class QuarinorApplication : Application() {

	val userUtil: AppSettings get() = appComponent.userUtil
	val quarinorApi: QuarinorApi get() = appComponent.api
	val loginHandler: CallbackHolder get() = appComponent.auxiliaryUtil
	val gson: Gson get() = appComponent.gson
	val jwtUtil: JwtUtil get() = appComponent.jwtUtil
	val socialLoginManager: SocialLoginManager get() = appComponent.socialLoginManager
	val appContext: Context get() = appComponent.context

	override fun onCreate() {
		super.onCreate()
		// Both statics are set before anything asks the component for the API, which reads
		// appComponent.context.
		instance = this
		appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
		Timber.plant(Timber.DebugTree())
	}

	companion object {
		lateinit var instance: QuarinorApplication
		lateinit var appComponent: AppComponent
	}
}
