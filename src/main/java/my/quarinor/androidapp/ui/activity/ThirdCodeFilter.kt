package my.quarinor.androidapp.ui.activity

import c.b.d.Predicate

/**
 * Passes only true, so focus moves to field four once field three is filled.
 */
internal object ThirdCodeFilter : Predicate<Boolean> {
    override fun a(value: Boolean): Boolean {
        return value
    }
}
