@file:JvmName("ImageLoaderKt")

package my.quarinor.androidapp.util.extensions

import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import my.quarinor.androidapp.R
import my.quarinor.androidapp.util.GlideApp

/**
 * Convenient method to load a url from the [ImageView]'s
 * context, using [placeholder] as the placeholder image.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int?) {
    // A null or empty URL leaves the view unchanged, keeping whatever image it shows.
    if (!url.isNullOrEmpty()) {
        loadImageWithOptions(url, placeholder, DiskCacheStrategy.AUTOMATIC, false)
    }
}

/**
 * Convenient method to load a url from the [ImageView]'s
 * context, using [placeholder] as the placeholder image.
 * [diskCacheStrategy] and [skipMemoryCache] options are provided for custom config.
 */
fun ImageView.loadImageWithOptions(
        url: String?,
        @DrawableRes placeholder: Int?,
        diskCacheStrategy: DiskCacheStrategy,
        skipMemoryCache: Boolean
) {
    if (!url.isNullOrEmpty()) {
        // A null placeholder falls back to the launcher icon. loadImage always passes AUTOMATIC
        // disk caching with the memory cache on.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder ?: R.mipmap.ic_launcher)
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(skipMemoryCache)
                .into(this)
    }
}

/**
 * Convenient method to load a resource from the [ImageView]'s context.
 */
fun ImageView.loadImageResource(@DrawableRes resId: Int?) {
    // Only 0, the no-resource id, is skipped. A null id still reaches Glide.
    if ((resId == null) || (resId != 0)) {
        GlideApp.with(context)
                .load(resId)
                .into(this)
    }
}
