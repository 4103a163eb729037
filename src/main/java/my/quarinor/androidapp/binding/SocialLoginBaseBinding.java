/*
 * Exposes three relative layouts of one bound layout as public final fields, stored by the
 * protected constructor that a concrete subclass calls.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class SocialLoginBaseBinding extends ViewDataBinding {
    /**
     * All three view parameters are RelativeLayout, so only their position says which field each
     * one fills.
     */
    protected SocialLoginBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btnFacebook, RelativeLayout btnGoogle, RelativeLayout btnTwitter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnTwitter = btnTwitter;
    }
    public final RelativeLayout btnFacebook;
    public final RelativeLayout btnGoogle;
    public final RelativeLayout btnTwitter;
}
