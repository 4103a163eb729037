package my.quarinor.androidapp.di;

import my.quarinor.androidapp.util.callback.CallbackHolder;

public final class ProvideCryptoFactory implements dagger.internal.Factory<CallbackHolder> {
    private final UtilModule utilModule;

    @Override
    public CallbackHolder get() {
        return provideCrypto();
    }

    /**
     * The default constructor for this provider of {@link CallbackHolder}
     *
     */
    public ProvideCryptoFactory(UtilModule utilModule) {
        // Without assertions enabled, a null module surfaces only when get() is first called.
        assert utilModule != null;
        this.utilModule = utilModule;
    }

    public CallbackHolder provideCrypto() {
        // The module is asked on every call; this factory keeps no instance.
        return dagger.internal.Preconditions.checkNotNull(
                utilModule.provideAuxiliaryUtil(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create a factory to handle initialization of the {@link CallbackHolder}
     *
     */
    public static dagger.internal.Factory<CallbackHolder> create(UtilModule utilModule) {
        return new ProvideCryptoFactory(utilModule);
    }
}
