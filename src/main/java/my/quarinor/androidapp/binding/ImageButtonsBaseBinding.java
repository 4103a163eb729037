/*
 * Holds three image buttons of one bound layout in public final fields, filled once by the
 * protected constructor that a concrete subclass calls.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;

public abstract class ImageButtonsBaseBinding extends ViewDataBinding {

    /**
     * The three view parameters are all ImageButton, so argument order alone decides which field
     * gets which button.
     */
    protected ImageButtonsBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnFacebook, ImageButton btnInstagram, ImageButton btnTwitter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnInstagram = btnInstagram;
        this.btnTwitter = btnTwitter;
    }
    public final ImageButton btnFacebook;
    public final ImageButton btnInstagram;
    public final ImageButton btnTwitter;
}
