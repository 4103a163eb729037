/*
 * Binds the notification layout: a root LinearLayout, an inner RelativeLayout holding a recycler
 * and one included empty view, and toolbar controls found by id. The holder set through
 * setFragment() supplies an item binding and an observable list. setFragment() marks bit 0x2, a
 * change in that list marks 0x1 through onFieldChange(), and invalidateAll() marks 0x4.
 * executeBindings() snapshots and clears the flags under the object lock, moves the list listener
 * to the current list, installs a linear layout manager only on a 0x4 pass, resets the adapter and
 * finishes by running the included binding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

@SuppressWarnings("unchecked")
public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    /**
     * Eleven slots: 0 is the root, 1 the inner RelativeLayout, 2 the recycler, 3 the empty-view
     * include, and 4 to 10 the views listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include lives under slot 1 and takes slot 3.
        sIncludes.setIncludes(1,
            new String[] {"view_empty"},
            new int[] {3},
            new int[] {my.quarinor.androidapp.R.layout.view_empty});
        sViewsWithIds.put(my.quarinor.androidapp.R.id.app_bar, 4);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.toolbar, 5);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_filter, 6);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.tv_type, 7);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_mark_all, 8);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.refresh_layout, 9);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.progress_bar, 10);
    }
    // views
    private final LinearLayout mRootView;
    private final RelativeLayout mboundView1;
    private final EmptyViewWithSubactionBinding viewEmpty;

    public FragmentNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 matches the IncludedLayouts size, since the highest slot read is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, the observed list. Slots 0 to 2 have no id entry in
        // sViewsWithIds but are still filled by mapBindings.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the root, slot 1 and the recycler, which are the views without
        // an id entry.
        this.mRootView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewEmpty = (EmptyViewWithSubactionBinding) bindings[3];
        // Links the include to this binding, so executeBindings() can run it through
        // executeBindingsOn.
        setContainedBinding(this.viewEmpty);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits with only 0x4, which still passes the 0x7 checks in
                // executeBindings().
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so the next pass rebinds it together with this one.
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. Pending work in the include also counts.
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 matches the id passed to notifyPropertyChanged() in setFragment(). Other ids return
        // false and change nothing.
        if (20 == variableId) {
            setFragment((my.quarinor.androidapp.ui.fragment.NotificationFragment.ItemsHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(my.quarinor.androidapp.ui.fragment.NotificationFragment.ItemsHolder Fragment) {
        // Null is allowed. The next pass then passes a null item binding and a null list to
        // setAdapter.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 passes only the 0x7 checks, so a new holder rebuilds the adapter but keeps
            // the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the notifications list last passed to updateRegistration(0,
                // ...).
                return onChangeFragmentNotifications((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.NotificationViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentNotifications(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.NotificationViewModel> FragmentNotifications, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other ids return false and leave the flags
        // alone.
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
        // Clearing the word while holding the lock keeps flags set by later calls for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding fragmentItemBinding = null;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.NotificationViewModel> fragmentNotifications = null;
        my.quarinor.androidapp.ui.fragment.NotificationFragment.ItemsHolder fragment = mFragment;

        if ((dirtyFlags & 0x7L) != 0) {

                // The item binding and list come from the same holder read once above, so they
                // stay paired even if setFragment() runs during the pass.
                if (fragment != null) {
                    fragmentItemBinding = fragment.getItemBinding();
                    fragmentNotifications = fragment.getItems();
                }
                // Moves the listener for local field 0 to the current list. A null list removes
                // it, so the old list stops marking 0x1.
                updateRegistration(0, fragmentNotifications);
        }
        // Runs only on the first pass or after invalidateAll(), and always before the list call below.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after a list change the word is 0x1. The layout manager step is then
            // skipped and only this adapter call runs, with the same item binding and list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, fragmentItemBinding, fragmentNotifications, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The included empty view is bound last.
        executeBindingsOn(this.viewEmpty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.notifications
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
