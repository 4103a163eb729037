/*
 * Builds the networking and social-login objects as singletons. provideGson sets snake_case field
 * naming and custom adapters. provideApi derives a cached client from the shared OkHttpClient,
 * adds two interceptors and a disk cache, and wires it with Gson into a Retrofit QuarinorApi. The
 * login providers take the same singleton Gson and AppSettings, so SocialLoginManager gets the
 * same client instances the component exposes.
 */
package my.quarinor.androidapp.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.data.login.FacebookLoginClient
import my.quarinor.androidapp.data.login.GoogleLoginClient
import my.quarinor.androidapp.data.login.SocialLoginManager
import my.quarinor.androidapp.data.login.TwitterLoginClient
import my.quarinor.androidapp.data.model.DetailTopic
import my.quarinor.androidapp.data.remote.QuarinorApi
import my.quarinor.androidapp.util.AppSettings
import my.quarinor.androidapp.util.gson.BestAnswerTypeAdapterFactory
import my.quarinor.androidapp.util.gson.DetailEarningTopicTypeAdapterFactory
import my.quarinor.androidapp.util.gson.DetailTopicDeserializer
import my.quarinor.androidapp.util.gson.PostDetailsTypeAdapterFactory
import my.quarinor.androidapp.util.gson.PostedUserTypeAdapterFactory
import my.quarinor.androidapp.util.gson.SettingsTypeAdapterFactory
import my.quarinor.androidapp.util.network.NetworkUtils
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

@Module
class NetworkModule {
	/**
	 * With this naming policy a Kotlin field such as firstName maps to the JSON key first_name.
	 * The factories can match many types, while DetailTopicDeserializer handles only DetailTopic.
	 */
	@Singleton @Provides fun provideGson(): Gson =
      GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
				.registerTypeAdapterFactory(PostedUserTypeAdapterFactory())
				.registerTypeAdapterFactory(BestAnswerTypeAdapterFactory())
				.registerTypeAdapterFactory(SettingsTypeAdapterFactory())
				.registerTypeAdapterFactory(PostDetailsTypeAdapterFactory())
				.registerTypeAdapterFactory(DetailEarningTopicTypeAdapterFactory())
				.registerTypeAdapter(DetailTopic::class.java, DetailTopicDeserializer())
				.create()
	/**
	 * A client with default settings. provideApi derives its own client from it through newBuilder
	 * instead of changing this one.
	 */
	@Singleton @Provides fun provideOkHttpClient(): OkHttpClient =
				OkHttpClient.Builder()
						.build()
	@Singleton @Provides fun provideApi(gson: Gson, okHttpClient: OkHttpClient): QuarinorApi {
			val cacheClientBuilder =
					okHttpClient.newBuilder()
			// Reads the context through QuarinorApplication.appComponent, so the component must
			// already be assigned when the API is first requested.
			val httpCacheDirectory = File(QuarinorApplication.appComponent.context.cacheDir, "responses")
			// 10 × 1024 × 1024 = 10,485,760 bytes of disk cache.
			val cache = Cache(httpCacheDirectory, 10L * 1024 * 1024)
			// The network interceptor sees only responses that came from the network, so its
			// rewritten header is what the cache stores. The application interceptor runs on every
			// call, before the cache is consulted.
			val cacheClient = cacheClientBuilder.addNetworkInterceptor(networkCacheInterceptor).addInterceptor(offlineCacheInterceptor).cache(cache).build()
			// The base URL comes from the api.url system property when set, else the default;
			// Retrofit needs it to end with a slash.
			return Retrofit.Builder().baseUrl(System.getProperty("api.url") ?: "https://www.app-backend.example/")
					.addConverterFactory(GsonConverterFactory.create(gson))
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.callFactory(
									cacheClient
					)
					.build()
					.create(QuarinorApi::class.java)
	}
	@Singleton @Provides fun provideFacebookClient(gson: Gson, userUtil: AppSettings): FacebookLoginClient = FacebookLoginClient(gson, userUtil)
	 @Singleton @Provides fun provideTwitterAuthClient(): TwitterAuthClient = TwitterAuthClient()
	@Singleton @Provides fun provideTwitterClient(twitterAuthClient: TwitterAuthClient): TwitterLoginClient = TwitterLoginClient(twitterAuthClient)
	@Singleton @Provides fun provideGoogleClient(gson: Gson): GoogleLoginClient = GoogleLoginClient(gson)
	@Singleton @Provides fun provideSocialLoginManager(facebookClient: FacebookLoginClient,
																										 twitterClient: TwitterLoginClient,
																										 googleClient: GoogleLoginClient,
																										 userUtil: AppSettings): SocialLoginManager =
			SocialLoginManager(facebookClient, twitterClient, googleClient, userUtil)
	// Lets responses that forbid or disable caching be cached briefly anyway
	private val networkCacheInterceptor = Interceptor { chain ->
		val response = chain.proceed(chain.request())
		val cacheControl = response.header("Cache-Control")
		// For example, "no-cache, private" contains no-cache, so it is replaced with "public,
		// max-age=10" and stored for 10 seconds. A missing header is replaced the same way. The
		// checks match substrings.
		if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
				cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {
			response.newBuilder().header("Cache-Control", "public, max-age=10").build()
		} else { response }
	}
	// When offline, answer only from the cache, accepting entries up to 28 days old
	private val offlineCacheInterceptor = Interceptor { chain ->
		var request = chain.request()
		if (!NetworkUtils.isOnline()) {
			// 60 × 60 × 24 × 28 = 2,419,200 seconds.
			val maxStale = 60 * 60 * 24 * 28
			// With only-if-cached, OkHttp answers a cache miss with a 504 response instead of
			// using the network.
			request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=$maxStale").build()
		}
		chain.proceed(request)
	}
}
