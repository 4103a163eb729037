package my.quarinor.androidapp.di;

import android.content.Context;

import my.quarinor.androidapp.util.PreferenceUtil;

/**
 * A {@link dagger.internal.Factory} of {@link PreferenceUtil} that holds the contract to provide {@link PreferenceUtil}.
 *
 */
public final class ProvideStorageFactory implements dagger.internal.Factory<PreferenceUtil> {
    private final UtilModule utilModule;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    @Override
    public PreferenceUtil get() {
        return provideStorage();
    }

    /**
     * The default constructor for this provider of {@link PreferenceUtil}
     *
     */
    public ProvideStorageFactory(UtilModule utilModule,
                                 javax.inject.Provider<Context> contextProvider,
                                 javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        // Checked only with assertions enabled. Otherwise a null argument fails at get().
        assert utilModule != null;
        this.utilModule = utilModule;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    /**
     * @return the {@link PreferenceUtil} for this application
     *
     */
    public PreferenceUtil provideStorage() {
        // Java evaluates arguments left to right, so the context is fetched before gson on each
        // call. Nothing is cached here.
        return dagger.internal.Preconditions.checkNotNull(
                utilModule.providePreferenceUtil(contextProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link PreferenceUtil}
     *
     */
    public static dagger.internal.Factory<PreferenceUtil> create(UtilModule utilModule,
                                                   javax.inject.Provider<Context> contextProvider,
                                                   javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        return new ProvideStorageFactory(utilModule, contextProvider, gsonProvider);
    }
}
