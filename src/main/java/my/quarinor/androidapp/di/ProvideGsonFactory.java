package my.quarinor.androidapp.di;

/**
 * A {@link dagger.internal.Factory} of {@link Gson} that holds the contract to provide {@link Gson}.
 *
 */
public final class ProvideGsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
    private final NetworkModule dataModule;

    @Override
    public com.google.gson.Gson get() {
        return provideGson();
    }

    /**
     * The default constructor for this provider of {@link Gson}
     *
     */
    public ProvideGsonFactory(NetworkModule dataModule) {
        // Active only with assertions enabled. Otherwise a null module fails at get().
        assert dataModule != null;
        this.dataModule = dataModule;
    }

    /**
     * Call {@link NetworkModule#provideGson()}.
     * Remember: the object must not be null unless annotated with @Nullable
     *
     */
    public com.google.gson.Gson provideGson() {
        // Calls the module on every get(); this class keeps nothing.
        return dagger.internal.Preconditions.checkNotNull(
                dataModule.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link Gson}
     *
     */
    public static dagger.internal.Factory<com.google.gson.Gson> create(NetworkModule dataModule) {
        return new ProvideGsonFactory(dataModule);
    }
}
