/*
 * Abstract data binding for an empty-state layout, exposing its action button, image, root
 * LinearLayout and message and title TextViews as public final fields set once by the constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The binding class for the empty view layout. */
public abstract class EmptyViewBinding extends ViewDataBinding {
    public final Button actionButton;

    public final ImageView emptyImage;

    public final LinearLayout rootLayout;

    public final TextView messageText;

    public final TextView titleText;

    /**
     * Arguments are matched by position, so the two TextViews must be passed message first, then
     * title, or the fields would hold swapped views.
     */
    protected EmptyViewBinding(DataBindingComponent bindingComponent, View view, int variableCount, Button actionButton, ImageView emptyImage, LinearLayout rootLayout, TextView messageText, TextView titleText) {
        super(bindingComponent, view, variableCount);
        this.actionButton = actionButton;
        this.emptyImage = emptyImage;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
