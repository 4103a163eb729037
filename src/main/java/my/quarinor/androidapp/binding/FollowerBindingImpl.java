/*
 * Binds the followers layout. A FollowerFragment.ItemsHolder provides the people list and the item
 * binding, which are given to the recycler view's adapter. setViewModel sets dirty bit 0x2, a
 * change in the observed list sets 0x1, and invalidateAll sets 0x4. Each of these requests a
 * rebind. executeBindings takes and clears the bits under the lock, then reads the holder,
 * observes its list and resets the adapter whenever any bit is set. The included empty view
 * follows this binding through invalidation, pending checks and binding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.feed.PeopleViewModel2;
import my.quarinor.androidapp.ui.fragment.FollowerFragment;

/**
 * Binds fragment_follower: the people list of the view model, with the empty view included. Dirty
 * bits: 0x1 the item list, 0x2 the view model, 0x4 a full rebind.
 */
public class FollowerBindingImpl extends FragmentFollowerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root RelativeLayout, 1 is the recycler view, 2 is the included
        // view_empty binding placed under slot 0, and 3 is the progress bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_empty"}, new int[]{2}, new int[]{R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    private final RelativeLayout mRoot;
    /**
     * Starts as -1, and the constructor's invalidateAll sets it to 0x4 before any pass.
     */
    private long mDirtyFlags = -1L;

    public FollowerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FollowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the people list. The casts pick slots 2, 3 and 1 to match
        // the order of the superclass parameters.
        super(bindingComponent, root, 1
            , (EmptyViewWithSubactionBinding) bindings[2]
            , (MaterialProgressBar) bindings[3]
            , (RecyclerView) bindings[1]);
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed. 0x4 already falls inside the 0x7 test, so every step
            // runs.
            mDirtyFlags = 0x4L;
        }
        // A full rebind also invalidates the empty view.
        lytEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included empty view counts as pending work here too.
        if (lytEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 20. Other ids return false.
        if (20 == variableId) {
            setViewModel((FollowerFragment.ItemsHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FollowerFragment.ItemsHolder viewModel) {
        // The holder is stored without the lock, and the 0x2 bit makes the next pass read it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds only the people list registered in executeBindings.
                return onChangeViewModelItems((ObservableList<PeopleViewModel2>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<PeopleViewModel2> viewModelItems, int fieldId) {
        // Any list change reports field id 0. It sets bit 0x1 and returns true, so a rebind
        // follows.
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
            // Taking and clearing the bits together under the lock means bits set during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowerFragment.ItemsHolder viewModel = mViewModel;
        ObservableList<PeopleViewModel2> viewModelItems = null;
        ItemBinding<PeopleViewModel2> viewModelItemBinding = null;

        // With bits 0x1, 0x2 or 0x4, for example a list change alone giving 0x1, the holder's list
        // and item binding are read again.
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
        // The null arguments request no custom adapter, item ids or view-holder factory. A null
        // holder passes a null list and binding.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Binds the included empty view after this binding's own work.
        executeBindingsOn(lytEmpty);
    }
}
