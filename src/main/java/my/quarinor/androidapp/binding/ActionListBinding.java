/*
 * Abstract binding for the string picker dialog: it keeps the four views as public final fields
 * set once in the constructor, and leaves storing the ListState and scheduling its rebind to
 * setViewModel in the concrete class.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import my.quarinor.androidapp.ui.picker.StringPickerDialog;

/**
 * The string picker dialog (dialog_string_picker): title, item list, discard and save buttons,
 * bound to a StringPickerDialog.ListState.
 */
public abstract class ActionListBinding extends ViewDataBinding {
    public final Button btnDiscard;
    public final Button btnSave;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;
    /**
     * Null until setViewModel runs on the concrete binding, which reads it again on each pass that
     * rebuilds the list.
     */
    protected StringPickerDialog.ListState mViewModel;

    protected ActionListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnDiscard
            , Button btnSave
            , RecyclerView recyclerView
            , TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnDiscard = btnDiscard;
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(StringPickerDialog.ListState viewModel);
}
