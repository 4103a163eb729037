package my.quarinor.androidapp.util.extensions

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * For example, a 1080 px wide screen gives Math.round(972.0) = 972 px.
 */
private const val DEFAULT_DIALOG_WIDTH_PERCENT = 0.90f

/**
 * Returns the [Int] dialog width in pixel in proportion with screen size from the [Resources]
 * display metrics.
 * The returned width is calculated from the global [DEFAULT_DIALOG_WIDTH_PERCENT].
 */
fun Resources.getDialogWidth(): Int =
        Math.round(this.displayMetrics.widthPixels * DEFAULT_DIALOG_WIDTH_PERCENT)

/**
 * Convert [dp] to [Float] density pixel.
 */
fun Resources.dpToPx(dp: Float): Float {
    val metrics = displayMetrics
    // The scale is densityDpi / 160. For example, 8 dp at 480 dpi gives 24 px.
    val px = dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    return px
}
