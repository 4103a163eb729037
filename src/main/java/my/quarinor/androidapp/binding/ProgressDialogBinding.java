package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The progress dialog (dialog_progress): a spinner only, no views with ids.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {

    protected ProgressDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
