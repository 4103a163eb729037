/*
 * Holds one AspectRatioImageView as the binding's public tabIcon field, which the constructor sets
 * after passing the binding component, root view and field count to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import my.quarinor.androidapp.ui.view.AspectRatioImageView;

public abstract class AspectRatioImageBindingBase extends ViewDataBinding {
    public final AspectRatioImageView tabIcon;

    protected AspectRatioImageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AspectRatioImageView tabIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabIcon = tabIcon;
    }
}
