package my.quarinor.androidapp.ui.activity

import c.b.d.Predicate

/**
 * Passes only true, so focus leaves field one once it is filled.
 */
internal object FirstCodeFilter : Predicate<Boolean> {
    override fun a(value: Boolean): Boolean {
        return value
    }
}
