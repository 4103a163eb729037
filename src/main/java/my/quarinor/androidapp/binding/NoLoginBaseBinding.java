/*
 * Exposes two buttons and a relative layout of one bound layout, plus a nested
 * ImageButtonsBaseBinding, as public final fields set by the protected constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public abstract class NoLoginBaseBinding extends ViewDataBinding {

    protected NoLoginBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, Button subactionButton, RelativeLayout noLoginRoot
        , ImageButtonsBaseBinding followUsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.subactionButton = subactionButton;
        this.noLoginRoot = noLoginRoot;
        this.followUsView = followUsView;
        // Marks the nested binding as contained in this one, so ViewDataBinding ties its pending
        // bindings to this binding. It reads the field, so it must stay after the assignment above
        // or it would receive null.
        setContainedBinding(this.followUsView);
    }
    public final Button actionButton;
    public final Button subactionButton;
    public final RelativeLayout noLoginRoot;
    public final ImageButtonsBaseBinding followUsView;
}
