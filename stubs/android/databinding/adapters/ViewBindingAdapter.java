/*
 * Stand-in for the data binding adapters library (com.android.databinding:adapters, not served
 * here): the android:background binding.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
