/*
 * Supplies AppSettings by calling UtilModule.provideUserUtil with a PreferenceUtil and a JwtUtil
 * drawn from their providers on each get. It holds no instance itself, and DaggerAppComponent
 * wraps it so that one AppSettings is shared.
 */
package my.quarinor.androidapp.di;

import my.quarinor.androidapp.util.AppSettings;
import my.quarinor.androidapp.util.JwtUtil;
import my.quarinor.androidapp.util.PreferenceUtil;

public final class ProvideRepositoryHelperFactory implements dagger.internal.Factory<AppSettings> {
    private final UtilModule utilModule;
    private final javax.inject.Provider<PreferenceUtil> storageProvider;
    private final javax.inject.Provider<JwtUtil> sessionProvider;

    @Override
    public AppSettings get() {
        // Each call asks the module again; caching is left to the wrapper.
        return provideUserRepository();
    }

    public ProvideRepositoryHelperFactory(UtilModule utilModule,
                                          javax.inject.Provider<PreferenceUtil> storageProvider,
                                          javax.inject.Provider<JwtUtil> sessionProvider) {
        // These asserts run only with assertions enabled.
        assert utilModule != null;
        this.utilModule = utilModule;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public AppSettings provideUserRepository() {
        // Both providers are read before the module call, and a null from the module raises
        // NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(
                utilModule.provideUserUtil(storageProvider.get(), sessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AppSettings> create(UtilModule utilModule,
                                                javax.inject.Provider<PreferenceUtil> storageProvider,
                                                javax.inject.Provider<JwtUtil> sessionProvider) {
        // DaggerAppComponent uses this to build repositoryProvider from prefsProvider and
        // sessionProvider.
        return new ProvideRepositoryHelperFactory(utilModule, storageProvider, sessionProvider);
    }
}
