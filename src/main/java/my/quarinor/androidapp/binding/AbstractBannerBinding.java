/*
 * Abstract banner binding base that forwards its constructor arguments unchanged to
 * ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import my.quarinor.androidapp.ui.feed.EarningShareViewModel;

public abstract class AbstractBannerBinding extends ViewDataBinding {
    /**
     * Never assigned here, so it stays null until a subclass sets it.
     */
    protected EarningShareViewModel mItem;

    protected AbstractBannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
