package my.quarinor.androidapp.ui.activity

import c.b.d.Predicate

/**
 * Passes only true, so focus moves to field three once field two is filled.
 */
internal object SecondCodeFilter : Predicate<Boolean> {
    override fun a(value: Boolean): Boolean {
        return value
    }
}
