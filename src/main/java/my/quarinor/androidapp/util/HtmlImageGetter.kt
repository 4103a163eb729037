package my.quarinor.androidapp.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the images of an HTML text with Glide, scaled to the text's width, and lays the text out
 * again as each one arrives.
 */
class HtmlImageGetter(private val context: Context, private val textView: TextView) : Html.ImageGetter {
	override fun getDrawable(source: String): Drawable {
		val holder = LevelListDrawable()
		GlideApp.with(context).load(source).into(object : SimpleTarget<Drawable>() {
			override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
				val width = textView.width - textView.paddingLeft - textView.paddingRight
				val scale = if (width > 0 && resource.intrinsicWidth > width) width.toFloat() / resource.intrinsicWidth else 1f
				holder.addLevel(1, 1, resource)
				holder.setBounds(0, 0, (resource.intrinsicWidth * scale).toInt(), (resource.intrinsicHeight * scale).toInt())
				holder.level = 1
				textView.text = textView.text
			}
		})
		return holder
	}
}
