/*
 * Maps the second code field's text to whether it holds exactly one character.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Function

internal object Code2LengthCheck : Function<CharSequence, Boolean> {
    override fun apply(charSequence: CharSequence): Boolean {
        return charSequence.length == 1
    }
}
