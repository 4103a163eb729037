/*
 * Abstract data-binding base that exposes no views, only a protected TransactionReportItem view
 * model slot.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
    protected my.quarinor.androidapp.ui.feed.TransactionReportItem viewModel;

    /**
     * Receives no child views, so only the component, root and field count reach ViewDataBinding.
     */
    protected ViewModelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
