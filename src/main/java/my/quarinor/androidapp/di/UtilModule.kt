/*
 * Provides the preference, JWT and settings helpers as singletons. AppSettings is built from
 * PreferenceUtil and JwtUtil. PreferenceUtil needs the Context from AppModule and the Gson from
 * NetworkModule, so the component must include all three modules.
 */
package my.quarinor.androidapp.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import my.quarinor.androidapp.util.AppSettings
import my.quarinor.androidapp.util.JwtUtil
import my.quarinor.androidapp.util.PreferenceUtil
import my.quarinor.androidapp.util.callback.CallbackHolder

@Module
class UtilModule {
	@Singleton @Provides fun providePreferenceUtil(context: Context, gson: Gson): PreferenceUtil = PreferenceUtil(context, gson)
	@Singleton @Provides fun provideJwtUtil(gson: Gson): JwtUtil = JwtUtil(gson)
	@Singleton @Provides fun provideUserUtil(preferenceUtil: PreferenceUtil, jwtUtil: JwtUtil): AppSettings = AppSettings(preferenceUtil, jwtUtil)
	@Singleton @Provides fun provideAuxiliaryUtil(): CallbackHolder = CallbackHolder()
}
