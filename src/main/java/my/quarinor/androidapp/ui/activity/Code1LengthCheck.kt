package my.quarinor.androidapp.ui.activity

import c.b.d.Function

/**
 * True only at exactly one character; empty or longer text gives false.
 */
internal object Code1LengthCheck : Function<CharSequence, Boolean> {
    override fun a(charSequence: CharSequence): Boolean {
        return charSequence.length == 1
    }
}
