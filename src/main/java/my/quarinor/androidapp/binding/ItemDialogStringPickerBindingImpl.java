/*
 * Binds a StringItem to one picker row. Its text goes into the title view, its click listener onto
 * the row container, and its checked state switches the avatar between visible and invisible.
 * setViewModel stores the item, observes it in registration slot 0 and marks it dirty.
 * onFieldChange turns each observed property change into its own dirty bit, and executeBindings
 * later writes only the views those bits cover. The dirtyFlags field links these paths and is only
 * read or written under the instance lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.StringItem;

public class ItemDialogStringPickerBindingImpl extends AbstractHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout container;
    /**
     * Bit map: 0x1 means the view model was replaced, 0x2, 0x4 and 0x8 mean property ids 36, 29
     * and 10 changed, and 0x10 means a full invalidation. The constructor overwrites the starting
     * -1 with 0x10 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemDialogStringPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of bound views, which land in the array as container at index 0,
        // title at 1 and avatar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDialogStringPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first pass even with no view model; then the title gets null text, the
        // container no listener and the avatar INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is accepted; any other id returns false and changes nothing, and a
        // value that is not a StringItem throws ClassCastException.
        if (38 == variableId) {
            setViewModel((StringItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StringItem ViewModel) {
        // Registering in slot 0 makes the item's change notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((StringItem) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(StringItem viewModel, int fieldId) {
        // Returning true asks for another binding pass, and unknown field ids return false. Field
        // 0 sets the same bit as replacing the item, so all three views refresh.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelText = null;
        StringItem viewModel = this.viewModel;
        View.OnClickListener viewModelClickListener = null;
        int viewModelCheckedAvatarVisibleAvatarInvisible = 0;
        boolean viewModelChecked = false;
        // Masks: 0x15 (item, id 29, full) drives the title, 0x13 (item, id 36, full) the listener,
        // 0x19 (item, id 10, full) the avatar. Example: only id 10 fires, so dirtyFlags is 0x8,
        // and 0x8 & 0x19 is nonzero while 0x8 & 0x15 and 0x8 & 0x13 are zero; only the avatar is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        viewModelText = viewModel.getText();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    viewModelClickListener = viewModel.getClickListener();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelChecked = viewModel.isChecked();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelChecked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // INVISIBLE keeps the avatar's space in the row, so toggling the check does
                    // not shift the title.
                    viewModelCheckedAvatarVisibleAvatarInvisible = ((viewModelChecked) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.avatar.setVisibility(viewModelCheckedAvatarVisibleAvatarInvisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.container.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelText);
        }
    }

}
