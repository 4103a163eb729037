/*
 * Holds the views of a post panel: a submit button, a switch image inside its own linear layout,
 * an outer relative layout and a text label. A subclass inflates and maps the layout, then passes
 * the views up to the constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AnonPostBaseBinding extends ViewDataBinding {

    public final Button submitButton;
    public final ImageView anonSwitchImage;
    public final LinearLayout anonSwitchLayout;
    public final RelativeLayout postAnonLayout;
    public final TextView postAnonText;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding first, then stores
     * each view once in its final field.
     */
    protected AnonPostBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button submitButton, ImageView anonSwitchImage, LinearLayout anonSwitchLayout, RelativeLayout postAnonLayout, TextView postAnonText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.anonSwitchImage = anonSwitchImage;
        this.anonSwitchLayout = anonSwitchLayout;
        this.postAnonLayout = postAnonLayout;
        this.postAnonText = postAnonText;
    }

}
