package my.quarinor.androidapp.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal bar filled to progress out of max, growing to it when set.
 */
class BarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
	private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE0, 0xE0, 0xE0) }
	private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private var fraction = 0f

	/**
	 * A max of 0 or less shows an empty bar; progress beyond max fills it.
	 */
	fun animateProgress(progress: Int, max: Int, @ColorRes barColor: Int) {
		barPaint.color = ContextCompat.getColor(context, barColor)
		val target = if (max > 0) (progress.toFloat() / max).coerceIn(0f, 1f) else 0f
		ValueAnimator.ofFloat(0f, target).apply {
			duration = 600
			addUpdateListener { fraction = it.animatedValue as Float; invalidate() }
			start()
		}
	}

	override fun onDraw(canvas: Canvas) {
		val radius = height / 2f
		canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
		if (fraction > 0f) canvas.drawRoundRect(0f, 0f, width * fraction, height.toFloat(), radius, radius, barPaint)
	}
}
