package my.quarinor.androidapp.di;

import my.quarinor.androidapp.util.JwtUtil;

/**
 * A {@link dagger.internal.Factory} of {@link JwtUtil} that holds the contract to provide {@link JwtUtil}.
 *
 */
public final class ProvideSessionFactory implements dagger.internal.Factory<JwtUtil> {
    private final UtilModule utilModule;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    @Override
    public JwtUtil get() {
        return provideSession();
    }

    /**
     * The default constructor for this provider of {@link JwtUtil}
     *
     */
    public ProvideSessionFactory(UtilModule utilModule,
                                 javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        // The asserts run only with JVM assertions enabled. A null otherwise fails at the first
        // get().
        assert utilModule != null;
        this.utilModule = utilModule;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public JwtUtil provideSession() {
        // Gson is fetched from its provider on every call, and the module builds a JwtUtil each
        // time. This factory stores none.
        return dagger.internal.Preconditions.checkNotNull(
                utilModule.provideJwtUtil(gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link JwtUtil}
     *
     */
    public static dagger.internal.Factory<JwtUtil> create(UtilModule utilModule,
                                         javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        return new ProvideSessionFactory(utilModule, gsonProvider);
    }
}
