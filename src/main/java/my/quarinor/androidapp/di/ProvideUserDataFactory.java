package my.quarinor.androidapp.di;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import my.quarinor.androidapp.data.login.TwitterLoginClient;

/**
 * A {@link dagger.internal.Factory} of {@link TwitterLoginClient} that holds the contract to provide {@link TwitterLoginClient}.
 *
 */
public final class ProvideUserDataFactory implements dagger.internal.Factory<TwitterLoginClient> {
    private final NetworkModule dataModule;
    private final javax.inject.Provider<TwitterAuthClient> twitterAuthProvider;

    @Override
    public TwitterLoginClient get() {
        return provideUserData();
    }

    /**
     * The default constructor for this provider of {@link TwitterLoginClient}
     *
     */
    public ProvideUserDataFactory(NetworkModule dataModule,
                                  javax.inject.Provider<TwitterAuthClient> twitterAuthProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider fails at the
        // first get().
        assert dataModule != null;
        this.dataModule = dataModule;
        assert twitterAuthProvider != null;
        this.twitterAuthProvider = twitterAuthProvider;
    }

    /**
     * Call {@link NetworkModule#provideTwitterClient(TwitterAuthClient)}.
     * Remember: the object must not be null unless annotated with @Nullable
     *
     */
    public TwitterLoginClient provideUserData() {
        // The auth client is fetched from its provider on every call, and a TwitterLoginClient is
        // built each time.
        return dagger.internal.Preconditions.checkNotNull(
                dataModule.provideTwitterClient(twitterAuthProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link TwitterLoginClient}
     *
     */
    public static dagger.internal.Factory<TwitterLoginClient> create(NetworkModule dataModule,
                                                     javax.inject.Provider<TwitterAuthClient> twitterAuthProvider) {
        return new ProvideUserDataFactory(dataModule, twitterAuthProvider);
    }
}
