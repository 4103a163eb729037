/*
 * Abstract data binding for the empty-state layout extended by a second button: it holds the
 * action and subaction buttons, the image, the root LinearLayout and the message and title
 * TextViews, all stored once by the constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding class for the empty view layout with an additional subaction button.
 */
public abstract class EmptyViewWithSubactionBinding extends ViewDataBinding {
    public final Button actionButton;

    public final Button subactionButton;

    public final ImageView emptyImage;

    public final LinearLayout rootLayout;

    public final TextView messageText;

    public final TextView titleText;

    /**
     * Both buttons share the Button type, so swapping actionButton and subactionButton at the call
     * site still compiles; the expected order is action first, then subaction, and likewise
     * message before title.
     */
    protected EmptyViewWithSubactionBinding(DataBindingComponent bindingComponent, View view, int variableCount, Button actionButton, Button subactionButton, ImageView emptyImage, LinearLayout rootLayout, TextView messageText, TextView titleText) {
        super(bindingComponent, view, variableCount);
        this.actionButton = actionButton;
        this.subactionButton = subactionButton;
        this.emptyImage = emptyImage;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
