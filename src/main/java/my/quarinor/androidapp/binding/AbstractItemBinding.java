/*
 * Declares no views of its own; the constructor passes the binding component, root and field count
 * straight to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import my.quarinor.androidapp.ui.feed.EarningAnswerViewModel;

/**
 * Base for item bindings; holds the EarningAnswerViewModel that ItemEarningAnswerBindingImpl stores.
 */
public abstract class AbstractItemBinding extends ViewDataBinding {
    /**
     * Nothing here assigns it, so it stays null until a subclass does.
     */
    protected EarningAnswerViewModel viewModel;

    protected AbstractItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
