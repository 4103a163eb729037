/*
 * Passes only true values, so focus moves on once the first field is full.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Predicate

internal object FirstCodeFilter : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean {
        return value
    }
}
