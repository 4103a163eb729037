package my.quarinor.androidapp.util.extensions

import java.text.DecimalFormat

/**
 * Format [Int] to a string with decimal pattern.
 */
fun Int.formatInt(): String = DecimalFormat("#,##0.00").format(this)
