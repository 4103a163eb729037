/*
 * Stand-in for the data binding adapters library (com.android.databinding:adapters, not served
 * here): turns a color bound where a drawable is wanted into a drawable.
 */
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
