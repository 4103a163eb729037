package my.quarinor.androidapp.util.extensions

/**
 * This method returns a [String] with value either "yes" or "no"
 * based on the [Boolean] value of [value].
 */
fun toYesNo(value: Boolean): String = if (value) "yes" else "no"
