/*
 * Turns an interval tick into milliseconds left, e.g. 90000 at tick 3 gives 87000.
 */
package my.quarinor.androidapp.ui.activity

import io.reactivex.functions.Function

internal class CountdownMapper(private val totalMillis: Long) : Function<Long, Long> {
    override fun apply(tick: Long): Long {
        return totalMillis - tick * 1000
    }
}
