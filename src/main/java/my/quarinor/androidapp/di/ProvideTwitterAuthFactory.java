package my.quarinor.androidapp.di;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * A {@link dagger.internal.Factory} of {@link TwitterAuthClient} that holds the contract to provide {@link TwitterAuthClient}.
 *
 */
public final class ProvideTwitterAuthFactory implements dagger.internal.Factory<TwitterAuthClient> {
    private final NetworkModule dataModule;

    @Override
    public TwitterAuthClient get() {
        return provideTwitterAuth();
    }

    /**
     * The default constructor for this provider of {@link TwitterAuthClient}
     *
     */
    public ProvideTwitterAuthFactory(NetworkModule dataModule) {
        // Effective only when assertions are enabled. Otherwise a null module fails later, in
        // get().
        assert dataModule != null;
        this.dataModule = dataModule;
    }

    /**
     * Call {@link NetworkModule#provideTwitterAuthClient()}.
     * Remember: the object must not be null unless annotated with @Nullable
     *
     */
    public TwitterAuthClient provideTwitterAuth() {
        // The module is asked on every call. This factory stores no client.
        return dagger.internal.Preconditions.checkNotNull(
                dataModule.provideTwitterAuthClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link TwitterAuthClient}
     *
     */
    public static dagger.internal.Factory<TwitterAuthClient> create(NetworkModule dataModule) {
        return new ProvideTwitterAuthFactory(dataModule);
    }
}
