package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Consumer
import timber.log.Timber

object ThrowableLogger9 : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Passes every error unchanged to Timber.e, same as ThrowableLogger1.
        Timber.e(error)
    }

}
