package my.quarinor.androidapp.di;

import my.quarinor.androidapp.data.login.FacebookLoginClient;
import my.quarinor.androidapp.util.AppSettings;

/**
 * A {@link dagger.internal.Factory} of {@link FacebookLoginClient} that holds the contract to provide {@link FacebookLoginClient}.
 *
 */
public final class ProvideLocalDataFactory implements dagger.internal.Factory<FacebookLoginClient> {
    private final NetworkModule dataModule;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private final javax.inject.Provider<AppSettings> userRepositoryProvider;

    @Override
    public FacebookLoginClient get() {
        return provideLocalDataSource();
    }

    /**
     * The default constructor for this provider of {@link FacebookLoginClient}
     *
     */
    public ProvideLocalDataFactory(NetworkModule dataModule,
                                   javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                                   javax.inject.Provider<AppSettings> userRepositoryProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails at the first
        // get().
        assert dataModule != null;
        this.dataModule = dataModule;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Call {@link NetworkModule#provideFacebookClient(Gson, AppSettings)}.
     * Remember: the object must not be null unless annotated with @Nullable
     *
     */
    public FacebookLoginClient provideLocalDataSource() {
        // Gson is fetched first, then AppSettings. The module runs on every call, and any work
        // behind those providers runs too.
        return dagger.internal.Preconditions.checkNotNull(
                dataModule.provideFacebookClient(gsonProvider.get(), userRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link FacebookLoginClient}
     *
     */
    public static dagger.internal.Factory<FacebookLoginClient> create(NetworkModule dataModule,
                                                      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                                                      javax.inject.Provider<AppSettings> userRepositoryProvider) {
        return new ProvideLocalDataFactory(dataModule, gsonProvider, userRepositoryProvider);
    }
}
