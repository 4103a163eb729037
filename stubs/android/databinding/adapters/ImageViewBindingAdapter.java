/*
 * Stand-in for the data binding adapters library (com.android.databinding:adapters, not served
 * here): the android:src binding with a drawable.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
