package my.quarinor.androidapp.ui.activity

import c.b.d.Predicate

/**
 * True below one second, e.g. 0 after a 90000 start, ending the countdown.
 */
internal object CountdownDonePredicate : Predicate<Long> {
    override fun a(millis: Long): Boolean {
        return millis < 1000
    }
}
