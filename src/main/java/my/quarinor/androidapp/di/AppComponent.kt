/*
 * Declares the Dagger singleton graph built from the three modules. Each property is a provision
 * accessor that returns the single instance its module provides.
 */
package my.quarinor.androidapp.di

import android.content.Context
import com.google.gson.Gson
import dagger.Component
import javax.inject.Singleton
import my.quarinor.androidapp.data.login.SocialLoginManager
import my.quarinor.androidapp.data.remote.QuarinorApi
import my.quarinor.androidapp.util.AppSettings
import my.quarinor.androidapp.util.JwtUtil
import my.quarinor.androidapp.util.callback.CallbackHolder

/**
 * Exposes the module singletons to code outside injection; NetworkModule reads the context through
 * QuarinorApplication.appComponent.
 */
@Singleton
@Component(modules = [(AppModule::class), (NetworkModule::class), (UtilModule::class)])
interface AppComponent {
	val api: QuarinorApi
	val socialLoginManager: SocialLoginManager
	val gson: Gson
	val jwtUtil: JwtUtil
	val userUtil: AppSettings
	/**
	 * The QuarinorApplication supplied by AppModule.
	 */
	val context: Context
	/**
	 * A no-argument CallbackHolder singleton from UtilModule.
	 */
	val auxiliaryUtil: CallbackHolder
}
