package my.quarinor.androidapp.di;

import android.content.Context;

/**
 * A {@link dagger.internal.Factory} of {@link Context} that holds the contract to provide {@link Context}.
 *
 */
public final class ProvideContextFactory implements dagger.internal.Factory<Context> {
    private final AppModule module;

    @Override
    public Context get() {
        return provideContext();
    }

    /**
     * The default constructor for this provider of {@link Context}
     *
     */
    public ProvideContextFactory(AppModule module) {
        // assert only runs when JVM assertions are enabled. Otherwise a null module shows up at
        // the first get().
        assert module != null;
        this.module = module;
    }

    /**
     * @return the {@link Context} for this application
     *
     */
    public Context provideContext() {
        // Asks the module on every call. This class keeps no instance of its own.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link Context}
     *
     */
    public static dagger.internal.Factory<Context> create(AppModule module) {
        return new ProvideContextFactory(module);
    }
}
