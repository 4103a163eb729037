package my.quarinor.androidapp.di;

import okhttp3.OkHttpClient;

/**
 * A {@link dagger.internal.Factory} of {@link OkHttpClient} that holds the contract to provide {@link OkHttpClient}.
 *
 */
public final class ProvideOkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final NetworkModule dataModule;

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    /**
     * The default constructor for this provider of {@link OkHttpClient}
     *
     */
    public ProvideOkHttpClientFactory(NetworkModule dataModule) {
        // Checked only when assertions are on. Otherwise a null module fails at the first get().
        assert dataModule != null;
        this.dataModule = dataModule;
    }

    /**
     * Call {@link NetworkModule#provideOkHttpClient()}.
     * Remember: the object must not be null unless annotated with @Nullable
     *
     */
    public OkHttpClient provideOkHttpClient() {
        // Calls the module on every get(). This class holds no client of its own.
        return dagger.internal.Preconditions.checkNotNull(
                dataModule.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link OkHttpClient}
     *
     */
    public static dagger.internal.Factory<OkHttpClient> create(NetworkModule dataModule) {
        return new ProvideOkHttpClientFactory(dataModule);
    }
}
