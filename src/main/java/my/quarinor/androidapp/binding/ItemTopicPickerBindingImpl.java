/*
 * Binds a selectable topic row: a RelativeLayout container with a click listener, a label with the
 * localized name, and an icon shown only when selected, all read from a MutableTopicItemViewModel.
 * Change notifications from the view model are split by field id into separate dirty bits. Each
 * view is then refreshed only when its own input changes, or on a whole-object change, a new view
 * model or a full invalidation. executeBindings copies and clears the bits under the lock, then
 * applies the three results through their masks.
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

import my.quarinor.androidapp.ui.feed.MutableTopicItemViewModel;

public class ItemTopicPickerBindingImpl extends ImageTextBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 new view model or whole change, 0x2 field id 36, 0x4 field id 29, 0x8 field id 10,
     * 0x10 full refresh.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout container;

    public ItemTopicPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the container, 1 the label TextView and 2 the icon ImageView; the last two
        // are passed to ImageTextBaseBinding2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTopicPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 38 is accepted and must carry a MutableTopicItemViewModel, otherwise the cast
        // throws; other ids return false.
        if (38 == variableId) {
            setViewModel((MutableTopicItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MutableTopicItemViewModel lViewModel) {
        // Registered at local id 0, so its notifications come back through case 0 of
        // onFieldChange.
        updateRegistration(0, lViewModel);
        this.viewModel = lViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((my.quarinor.androidapp.ui.feed.MutableTopicItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(my.quarinor.androidapp.ui.feed.MutableTopicItemViewModel ViewModel, int fieldId) {
        // For example, a notification with field id 29 sets 0x4, which only mask 0x15 contains, so
        // only the label text is re-read and applied.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelSelected = false;
        int viewModelSelectedViewVISIBLEViewINVISIBLE = 0;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelLocalizedName = null;
        my.quarinor.androidapp.ui.feed.MutableTopicItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1|0x8|0x10; a null view model counts as not selected.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.selected
                viewModelSelected = viewModel != null ? viewModel.isSelected() : false;
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSelected) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.selected ? View.VISIBLE : View.INVISIBLE
                viewModelSelectedViewVISIBLEViewINVISIBLE = (viewModelSelected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0x15 is 0x1|0x4|0x10; a null view model leaves the name null and clears the label.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.localizedName
                viewModelLocalizedName = viewModel != null ? viewModel.getLocalizedName() : null;
            }
            // 0x13 is 0x1|0x2|0x10; a null view model gives a null listener, which detaches click
            // handling from the container.
            if ((dirtyFlags & 0x13L) != 0) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel != null ? viewModel.getClickListener() : null;
            }
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not shift
        // when selection toggles.
        if ((dirtyFlags & 0x19L) != 0) {
            this.icon.setVisibility(viewModelSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.container.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelLocalizedName);
        }
    }
}
