/*
 * Gives typed access to two views of one bound layout, an image view and a relative layout, which
 * a concrete subclass resolves and passes in.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class AnonSwitchBaseBinding extends ViewDataBinding {
    protected AnonSwitchBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView anonSwitch, RelativeLayout anonRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anonSwitch = anonSwitch;
        this.anonRoot = anonRoot;
    }
    /**
     * Final, so the reference fixed at construction can never be swapped for another view later.
     */
    public final ImageView anonSwitch;
    public final RelativeLayout anonRoot;
}
