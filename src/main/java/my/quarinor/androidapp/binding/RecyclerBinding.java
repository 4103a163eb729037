/*
 * Base for the string picker list binding. It holds the StringPicker view model that a subclass's
 * setViewModel stores and its binding pass reads.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import my.quarinor.androidapp.ui.feed.StringPicker;

/**
 * The string picker popup (menu_string_picker): a list bound to a StringPicker.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    protected StringPicker mViewModel;

    protected RecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(StringPicker viewModel);
}
