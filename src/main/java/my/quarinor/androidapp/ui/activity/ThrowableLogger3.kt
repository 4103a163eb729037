package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Passes every error unchanged to Timber.e, same as ThrowableLogger1.
 */
object ThrowableLogger3 : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
