/*
 * Binds one picker row, a RelativeLayout root with a TextView title, to a
 * StringPicker.StringPickerItem that supplies the row's click listener and text. Setting the item,
 * or a whole-object change notification from it, sets bit 0x1 in mDirtyFlags. A full invalidation
 * sets bit 0x2. requestRebind later runs executeBindings, which reads both values and applies them
 * whenever either bit is set. The flags are read and written only under the instance lock, because
 * they are touched both by callers and by the binding pass.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.StringPicker;

public class ItemStringPickerBindingImpl extends TitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a new or wholly changed item and 0x2 a full refresh; the starting -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemStringPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for two views: index 0 is the root layout and index 1 is the title
        // TextView handed up to TitleBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStringPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is accepted, and its value must be a StringPickerItem or the cast
        // throws; any other id returns false so the caller knows nothing was set.
        if (38 == variableId) {
            setViewModel((StringPicker.StringPickerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StringPicker.StringPickerItem viewModel) {
        // Registering at local id 0 routes later change notifications from this item to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StringPicker.StringPickerItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(StringPicker.StringPickerItem viewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the row dirty; notifications for single
        // properties return false and change nothing.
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
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StringPicker.StringPickerItem viewModel = mViewModel;
        String viewModelText = null;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both the listener and the text stay null, so the row loses its
                // click handling and its title is cleared.
                if (viewModel != null) {
                    // read viewModel.getClickListener()
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.getText()
                    viewModelText = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(viewModelClickListener);
                TextViewBindingAdapter.setText(this.titleText, viewModelText);
        }
    }
}
