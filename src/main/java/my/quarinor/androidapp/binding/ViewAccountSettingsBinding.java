package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The account settings header (view_account_settings): no views with ids.
 */
public abstract class ViewAccountSettingsBinding extends ViewDataBinding {

    protected ViewAccountSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
