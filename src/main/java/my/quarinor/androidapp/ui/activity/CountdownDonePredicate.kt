/*
 * Ends the countdown once less than 1000 ms remain, e.g. at 0.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Predicate

internal object CountdownDonePredicate : Predicate<Long> {
    override fun test(millis: Long): Boolean {
        return millis < 1000
    }
}
