/*
 * Base for row bindings that carry an answer view model and its action listener but expose no view
 * fields. The constructor only forwards its arguments to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import my.quarinor.androidapp.ui.feed.AnswerViewModel;

@SuppressWarnings("unused")
public abstract class ItemBindingBase extends ViewDataBinding {

    protected AnswerViewModel viewModel;

    protected AnswerViewModel.AnswerActionListener handler;


    protected ItemBindingBase(final DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
