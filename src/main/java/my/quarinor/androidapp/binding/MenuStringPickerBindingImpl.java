/*
 * Keeps a RecyclerView's adapter in step with a StringPicker view model. Setting the view model,
 * or a change to its observed item list, sets a dirty bit and asks for a rebind; executeBindings
 * later reads the item binding and the list and hands both to the adapter helper. The dirty flags
 * are the only state shared between the setters and the binding pass, so every read and write of
 * them is synchronized on this. The list is observed in local field slot 0, and updateRegistration
 * moves that observation to whatever list the latest view model returns.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import my.quarinor.androidapp.ui.feed.StringPicker;

/**
 * Binds menu_string_picker, a list that is its own root, to the items of a StringPicker. Dirty
 * bits: 0x1 the item list, 0x2 the view model, 0x4 a full rebind.
 */
public class MenuStringPickerBindingImpl extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RecyclerView mRoot;
    private long mDirtyFlags = -1L;

    public MenuStringPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one slot is mapped, slot 0 for the root itself, because the id map is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MenuStringPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // The root must be a RecyclerView, or this cast fails.
        this.mRoot = (RecyclerView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass runs even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false, which tells the caller the
        // variable was not handled here.
        if (20 == variableId) {
            setViewModel((StringPicker) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringPicker viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 20 changed; the adapter itself is updated
        // only later, when executeBindings runs.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<StringPicker.StringPickerItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<StringPicker.StringPickerItem> viewModelItems, int fieldId) {
        // Only field id 0 marks the list dirty with bit 0x1; any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringPicker viewModel = mViewModel;
        ObservableList<StringPicker.StringPickerItem> viewModelItems = null;
        ItemBinding<StringPicker.StringPickerItem> viewModelItemBinding = null;

        // The mask 0x7 covers all three bits. Any change, even one to the item list alone (0x1),
        // re-reads both the item binding and the list from the view model.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null holder leaves the list and its item binding null.
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Watches the current list in local field 0, so items added later reach the adapter.
            updateRegistration(0, viewModelItems);
        }
        // Runs whenever any bit is dirty, including when the view model is null, in which case
        // both the item binding and the list passed here are null. The adapter, item-id and
        // view-holder-factory arguments are always null.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mRoot, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
