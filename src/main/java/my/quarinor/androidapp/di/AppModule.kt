/*
 * Supplies the QuarinorApplication as the graph's only Context, so injected code receives the
 * application rather than an activity.
 */
package my.quarinor.androidapp.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import my.quarinor.androidapp.QuarinorApplication

@Module
class AppModule(private val application: QuarinorApplication) {
	@Singleton @Provides fun provideContext(): Context = application
}
