package my.quarinor.androidapp.di;

import my.quarinor.androidapp.data.login.GoogleLoginClient;

/**
 * A {@link dagger.internal.Factory} of {@link GoogleLoginClient} that holds the contract to provide {@link GoogleLoginClient}.
 *
 */
public final class ProvideUserDaoFactory implements dagger.internal.Factory<GoogleLoginClient> {
    private final NetworkModule dataModule;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    @Override
    public GoogleLoginClient get() {
        return provideUserDao();
    }

    /**
     * The default constructor for this provider of {@link GoogleLoginClient}
     *
     */
    public ProvideUserDaoFactory(NetworkModule dataModule,
                                 javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        // These asserts are active only with JVM assertions enabled. Otherwise a null provider
        // fails later, when get() is called.
        assert dataModule != null;
        this.dataModule = dataModule;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Call {@link NetworkModule#provideGoogleClient(Gson)}.
     * Remember: the object must not be null unless annotated with @Nullable
     *
     */
    public GoogleLoginClient provideUserDao() {
        // Gson is fetched on every call and a client is made each time. This factory holds no
        // instance.
        return dagger.internal.Preconditions.checkNotNull(
                dataModule.provideGoogleClient(gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link GoogleLoginClient}
     *
     */
    public static dagger.internal.Factory<GoogleLoginClient> create(NetworkModule dataModule,
                                                    javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        return new ProvideUserDaoFactory(dataModule, gsonProvider);
    }
}
