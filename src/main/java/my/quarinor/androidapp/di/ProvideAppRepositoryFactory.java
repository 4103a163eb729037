/*
 * Produces the SocialLoginManager by passing the Facebook, Twitter and Google login clients and
 * AppSettings, each pulled from its provider, to NetworkModule.provideSocialLoginManager. The
 * factory keeps no instance: each get pulls all four dependencies and calls the module again.
 * Sharing one manager therefore depends on the DoubleCheck wrapper that DaggerAppComponent puts
 * around it. A null result from the module becomes a NullPointerException.
 */
package my.quarinor.androidapp.di;

import my.quarinor.androidapp.data.login.FacebookLoginClient;
import my.quarinor.androidapp.data.login.GoogleLoginClient;
import my.quarinor.androidapp.data.login.SocialLoginManager;
import my.quarinor.androidapp.data.login.TwitterLoginClient;
import my.quarinor.androidapp.util.AppSettings;

/**
 * A {@link dagger.internal.Factory} of {@link SocialLoginManager } that holds the contract to provide {@link SocialLoginManager}.
 *
 */
public final class ProvideAppRepositoryFactory implements dagger.internal.Factory<SocialLoginManager> {
    /**
     * This is the module whose method builds the manager; the four providers below supply its
     * arguments.
     */
    private final NetworkModule dataModule;
    private final javax.inject.Provider<FacebookLoginClient> localDataProvider;
    private final javax.inject.Provider<TwitterLoginClient> userDataProvider;
    private final javax.inject.Provider<GoogleLoginClient> userDaoProvider;
    private final javax.inject.Provider<AppSettings> userRepositoryProvider;

    @Override
    public SocialLoginManager get() {
        // Nothing is cached here, so each call reaches the module again unless the caller wraps
        // this factory.
        return provideAppRepository();
    }

    /**
     * The default constructor for this provider of {@link SocialLoginManager}
     *
     */
    public ProvideAppRepositoryFactory(NetworkModule dataModule,
                                       javax.inject.Provider<FacebookLoginClient> localDataProvider,
                                       javax.inject.Provider<TwitterLoginClient> userDataProvider,
                                       javax.inject.Provider<GoogleLoginClient> userDaoProvider,
                                       javax.inject.Provider<AppSettings> userRepositoryProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails later,
        // on the first get.
        assert dataModule != null;
        this.dataModule = dataModule;
        assert localDataProvider != null;
        this.localDataProvider = localDataProvider;
        assert userDataProvider != null;
        this.userDataProvider = userDataProvider;
        assert userDaoProvider != null;
        this.userDaoProvider = userDaoProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public SocialLoginManager provideAppRepository() {
        // The arguments go in the module's order: Facebook, Twitter, Google, then AppSettings.
        // Each provider's get may itself build its dependency on first use.
        return dagger.internal.Preconditions.checkNotNull(
                dataModule.provideSocialLoginManager(
                        localDataProvider.get(),
                        userDataProvider.get(),
                        userDaoProvider.get(),
                        userRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link SocialLoginManager}
     *
     */
    public static dagger.internal.Factory<SocialLoginManager> create(NetworkModule dataModule,
                                                       javax.inject.Provider<FacebookLoginClient> localDataProvider,
                                                       javax.inject.Provider<TwitterLoginClient> userDataProvider,
                                                       javax.inject.Provider<GoogleLoginClient> userDaoProvider,
                                                       javax.inject.Provider<AppSettings> userRepositoryProvider) {
        // Static entry point that DaggerAppComponent uses when wiring appRepositoryProvider.
        return new ProvideAppRepositoryFactory(dataModule, localDataProvider, userDataProvider, userDaoProvider, userRepositoryProvider);
    }
}
