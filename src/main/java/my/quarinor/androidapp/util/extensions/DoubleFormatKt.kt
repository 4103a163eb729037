package my.quarinor.androidapp.util.extensions

import java.text.DecimalFormat

/**
 * Format [Double] to a string with decimal pattern.
 */
fun Double.formatPrice(): String = DecimalFormat("#,##0.00").format(this)
