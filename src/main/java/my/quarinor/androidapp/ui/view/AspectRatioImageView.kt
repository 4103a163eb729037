package my.quarinor.androidapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView whose height follows its width in the aspect ratio of the image it shows.
 */
class AspectRatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		val image = drawable ?: return
		if (image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0 || measuredWidth == 0) return
		setMeasuredDimension(measuredWidth, measuredWidth * image.intrinsicHeight / image.intrinsicWidth)
	}
}
