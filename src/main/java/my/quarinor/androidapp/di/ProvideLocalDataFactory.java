package my.quarinor.androidapp.di;

import my.quarinor.androidapp.data.login.FacebookLoginClient;
import my.quarinor.androidapp.util.AppSettings;

/**
 * A {@link b.a.b_2} of {@link FacebookLoginClient} that holds the contract to provide {@link FacebookLoginClient}.
 *
 */
public final class ProvideLocalDataFactory implements b.a.b_2<FacebookLoginClient> {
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
        return b.a.c_2.a(
                dataModule.provideFacebookClient(gsonProvider.get(), userRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link FacebookLoginClient}
     *
     */
    public static b.a.b_2<FacebookLoginClient> create(NetworkModule dataModule,
                                                      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                                                      javax.inject.Provider<AppSettings> userRepositoryProvider) {
        return new ProvideLocalDataFactory(dataModule, gsonProvider, userRepositoryProvider);
    }
}
