/*
 * Base binding with no view fields, only a protected action item view model, whose constructor
 * passes its three arguments unchanged to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import my.quarinor.androidapp.ui.feed.ActionItemViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
    
    // variables
    protected ActionItemViewModel item;
    
    protected ItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
