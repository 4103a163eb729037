/*
 * Abstract binding for the topic picker dialog: three views fixed at construction and a ListState
 * kept for the concrete class to bind.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import my.quarinor.androidapp.ui.picker.TopicPickerDialog;

/**
 * The topic picker dialog (dialog_topic_picker): topic list, discard and save buttons, bound to a
 * TopicPickerDialog.ListState.
 */
public abstract class ButtonListBinding extends ViewDataBinding {
    public final Button btnDiscard;
    public final Button btnSave;
    public final RecyclerView recyclerView;
    /**
     * Null until setViewModel runs on the concrete binding; this layout has no title view to fill.
     */
    protected TopicPickerDialog.ListState mViewModel;

    protected ButtonListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnDiscard
            , Button btnSave
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.btnDiscard = btnDiscard;
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
    }

    /**
     * Declared here so code holding only this base type can still hand over the holder.
     */
    public abstract void setViewModel(TopicPickerDialog.ListState viewModel);
}
