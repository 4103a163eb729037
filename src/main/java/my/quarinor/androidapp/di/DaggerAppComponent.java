package my.quarinor.androidapp.di;

import android.content.Context;

import my.quarinor.androidapp.data.login.FacebookLoginClient;
import my.quarinor.androidapp.data.login.GoogleLoginClient;
import my.quarinor.androidapp.data.login.SocialLoginManager;
import my.quarinor.androidapp.data.login.TwitterLoginClient;
import my.quarinor.androidapp.data.remote.QuarinorApi;
import my.quarinor.androidapp.util.AppSettings;
import my.quarinor.androidapp.util.JwtUtil;
import my.quarinor.androidapp.util.PreferenceUtil;
import my.quarinor.androidapp.util.callback.CallbackHolder;

import okhttp3.OkHttpClient;

/**
 * Creates every provider once at construction, and the getters hand out instances through them.
 */
public final class DaggerAppComponent implements AppComponent {
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private javax.inject.Provider<PreferenceUtil> prefsProvider;
    private javax.inject.Provider<JwtUtil> sessionProvider;
    private javax.inject.Provider<FacebookLoginClient> localDataProvider;
    private javax.inject.Provider<com.twitter.sdk.android.core.identity.TwitterAuthClient> twitterAuthProvider;
    private javax.inject.Provider<TwitterLoginClient> userDataProvider;
    private javax.inject.Provider<GoogleLoginClient> userDaoProvider;
    private javax.inject.Provider<SocialLoginManager> appRepositoryProvider;
    private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private javax.inject.Provider<QuarinorApi> apiProvider;
    private javax.inject.Provider<AppSettings> repositoryProvider;
    private javax.inject.Provider<CallbackHolder> cryptoProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters: each provider must be set before any provider that takes it as an
        // argument, for example gson and okHttp before api. Moving a line below its user passes a
        // null field.
        this.gsonProvider = b.a.a_2.a(ProvideGsonFactory.create(builder.dataModule));
        this.okHttpClientProvider =
                b.a.a_2.a(ProvideOkHttpClientFactory.create(builder.dataModule));
        this.apiProvider =
                b.a.a_2.a(
                        ProvideApiFactory.create(
                                builder.dataModule, gsonProvider, okHttpClientProvider));
        // Context feeds only prefs, so it must come before prefsProvider.
        this.contextProvider =
                b.a.a_2.a(ProvideContextFactory.create(builder.appModule));
        this.prefsProvider =
                b.a.a_2.a(
                        ProvideStorageFactory.create(
                                builder.utilModule, contextProvider, gsonProvider));
        this.sessionProvider =
                b.a.a_2.a(ProvideSessionFactory.create(builder.utilModule, gsonProvider));
        // Needs prefs and session, and is itself passed to localData and appRepository.
        this.repositoryProvider =
                b.a.a_2.a(
                        ProvideRepositoryHelperFactory.create(
                                builder.utilModule, prefsProvider, sessionProvider));
        this.localDataProvider =
                b.a.a_2.a(
                        ProvideLocalDataFactory.create(
                                builder.dataModule, gsonProvider, repositoryProvider));
        // Must precede userDataProvider, which takes it.
        this.twitterAuthProvider =
                b.a.a_2.a(ProvideTwitterAuthFactory.create(builder.dataModule));
        this.userDataProvider =
                b.a.a_2.a(
                        ProvideUserDataFactory.create(builder.dataModule, twitterAuthProvider));
        this.userDaoProvider =
                b.a.a_2.a(ProvideUserDaoFactory.create(builder.dataModule, gsonProvider));
        // Takes four providers, so it must stay after all of them.
        this.appRepositoryProvider =
                b.a.a_2.a(
                        ProvideAppRepositoryFactory.create(
                                builder.dataModule,
                                localDataProvider,
                                userDataProvider,
                                userDaoProvider,
                                repositoryProvider));
        this.cryptoProvider =
                b.a.a_2.a(ProvideCryptoFactory.create(builder.utilModule));
    }

    @Override
    public QuarinorApi getApi() {
        // Every getter goes through the provider stored in initialize, never through a factory
        // directly.
        return apiProvider.get();
    }

    @Override
    public SocialLoginManager getSocialLoginManager() {
        return appRepositoryProvider.get();
    }

    @Override
    public com.google.gson.Gson getGson() {
        return gsonProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public JwtUtil getJwtUtil() {
        return sessionProvider.get();
    }

    @Override
    public AppSettings getUserUtil() {
        return repositoryProvider.get();
    }

    @Override
    public CallbackHolder getAuxiliaryUtil() {
        return cryptoProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;
        private NetworkModule dataModule;
        private UtilModule utilModule;

        private Builder() {
        }

        public AppComponent build() {
            // dataModule and utilModule fall back to new instances. appModule has no default, so
            // build() throws without it.
            if (dataModule == null) {
                dataModule = new NetworkModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (utilModule == null) {
                utilModule = new UtilModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * This is the only setter, so dataModule and utilModule are always the defaults created in
         * build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = b.a.c_2.a(appModule);
            return this;
        }
    }
}
