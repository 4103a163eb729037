/*
 * Builds one object graph for the app and hands out its shared instances through the AppComponent
 * getters. initialize turns each module factory into a provider and wraps it in DoubleCheck, so
 * each dependency is created on its first get and the same instance is returned afterwards. The
 * providers are chained. Gson and the OkHttpClient feed the API, Context and Gson feed
 * PreferenceUtil, and PreferenceUtil and JwtUtil feed AppSettings. The three login clients plus
 * AppSettings feed SocialLoginManager. No module method runs until a getter asks for its result.
 */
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
        // This is checked only when assertions are on; build always passes its own builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters: each provider is read from its field when it is passed on. It must
        // therefore be assigned before any factory that depends on it, as gsonProvider is before
        // apiProvider and prefsProvider.
        this.gsonProvider = dagger.internal.DoubleCheck.provider(ProvideGsonFactory.create(builder.dataModule));
        this.okHttpClientProvider =
                dagger.internal.DoubleCheck.provider(ProvideOkHttpClientFactory.create(builder.dataModule));
        this.apiProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideApiFactory.create(
                                builder.dataModule, gsonProvider, okHttpClientProvider));
        // Context comes from the app module, the one module the builder cannot default.
        this.contextProvider =
                dagger.internal.DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
        this.prefsProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideStorageFactory.create(
                                builder.utilModule, contextProvider, gsonProvider));
        this.sessionProvider =
                dagger.internal.DoubleCheck.provider(ProvideSessionFactory.create(builder.utilModule, gsonProvider));
        // AppSettings depends on PreferenceUtil and JwtUtil, so both are set up just above it.
        this.repositoryProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideRepositoryHelperFactory.create(
                                builder.utilModule, prefsProvider, sessionProvider));
        // The Facebook client needs AppSettings, which is why this follows repositoryProvider.
        this.localDataProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideLocalDataFactory.create(
                                builder.dataModule, gsonProvider, repositoryProvider));
        this.twitterAuthProvider =
                dagger.internal.DoubleCheck.provider(ProvideTwitterAuthFactory.create(builder.dataModule));
        this.userDataProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideUserDataFactory.create(builder.dataModule, twitterAuthProvider));
        this.userDaoProvider =
                dagger.internal.DoubleCheck.provider(ProvideUserDaoFactory.create(builder.dataModule, gsonProvider));
        // The social login manager is assembled last, from the three login clients and
        // AppSettings. Through DoubleCheck, the AppSettings it receives is the same instance that
        // getUserUtil returns.
        this.appRepositoryProvider =
                dagger.internal.DoubleCheck.provider(
                        ProvideAppRepositoryFactory.create(
                                builder.dataModule,
                                localDataProvider,
                                userDataProvider,
                                userDaoProvider,
                                repositoryProvider));
        // Depends on no other provider, so its place in the order is free.
        this.cryptoProvider =
                dagger.internal.DoubleCheck.provider(ProvideCryptoFactory.create(builder.utilModule));
    }

    @Override
    public QuarinorApi getApi() {
        // Each getter returns the cached instance; the first call builds it along with any
        // dependencies not yet built.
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

    /**
     * Only appModule has a setter, so the network and util modules are always the defaults created
     * in build.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule dataModule;
        private UtilModule utilModule;

        private Builder() {
        }

        public AppComponent build() {
            // Defaults are filled in here at build time, while a missing appModule fails at once
            // with IllegalStateException.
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

        public Builder appModule(AppModule appModule) {
            // Rejects null at once with NullPointerException, so build's null check only catches a
            // setter that was never called.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
