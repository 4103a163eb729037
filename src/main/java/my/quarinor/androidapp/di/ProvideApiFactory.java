package my.quarinor.androidapp.di;

import my.quarinor.androidapp.data.remote.QuarinorApi;

import okhttp3.OkHttpClient;

/**
 * A {@link dagger.internal.Factory} of {@link QuarinorApi} that holds the contract to provide {@link QuarinorApi}.
 *
 */
public final class ProvideApiFactory implements dagger.internal.Factory<QuarinorApi> {
    private final NetworkModule dataModule;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    @Override
    public QuarinorApi get() {
        return provideApi();
    }

    /**
     * The default constructor for this provider of {@link QuarinorApi}
     *
     */
    public ProvideApiFactory(NetworkModule dataModule,
                             javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                             javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        // Checked only with assertions enabled. Otherwise a null provider fails at the first
        // get().
        assert dataModule != null;
        this.dataModule = dataModule;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Call {@link NetworkModule#provideApi(Gson, OkHttpClient)}.
     * Remember: the object must not be null unless annotated with @Nullable
     *
     */
    public QuarinorApi provideApi() {
        // Gson is fetched before the HTTP client, following argument order. The module builds the
        // API on every call, and this factory keeps none.
        return dagger.internal.Preconditions.checkNotNull(
                dataModule.provideApi(gsonProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link QuarinorApi}
     *
     */
    public static dagger.internal.Factory<QuarinorApi> create(NetworkModule dataModule,
                                             javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                                             javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new ProvideApiFactory(dataModule, gsonProvider, okHttpClientProvider);
    }
}
