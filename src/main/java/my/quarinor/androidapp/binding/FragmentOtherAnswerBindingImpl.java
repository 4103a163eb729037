/*
 * Binds the other-answer layout: a root RelativeLayout holding the recycler, the progress bar and
 * one included empty view. The holder given to setFragment() supplies the item binding and an
 * observable list of answer items. setFragment() marks bit 0x2, a list change marks 0x1, and
 * invalidateAll() marks 0x4. executeBindings() takes and clears the flags under the object lock,
 * re-registers the list, sets a linear layout manager on a 0x4 pass, rebuilds the adapter and ends
 * by running the included binding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressWarnings("unchecked")
public class FragmentOtherAnswerBindingImpl extends FragmentOtherAnswerBinding {

    /**
     * Four slots: 0 is the root, 1 the recycler, 2 the include, and 3 the progress bar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits directly under the root, slot 0, and takes slot 2.
        sIncludes.setIncludes(0,
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {my.quarinor.androidapp.R.layout.view_empty});
        sViewsWithIds.put(my.quarinor.androidapp.R.id.progress_bar, 3);
    }
    // views
    private final RelativeLayout mRootView;
    private final EmptyViewWithSubactionBinding viewEmpty;

    public FragmentOtherAnswerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 equals the IncludedLayouts size, one past the highest slot read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOtherAnswerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, the answers list registered in executeBindings().
        super(bindingComponent, root, 1
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.viewEmpty = (EmptyViewWithSubactionBinding) bindings[2];
        setContainedBinding(this.viewEmpty);
        // Only the root and the recycler have their tags cleared.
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
        // The include is invalidated too, so the next pass rebinds it.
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
        // Checked outside the lock. Pending work in the include also counts.
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the id that setFragment() passes to notifyPropertyChanged(). Other ids return
        // false.
        if (20 == variableId) {
            setFragment((my.quarinor.androidapp.ui.fragment.OtherAnswerFragment.AnswerItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(my.quarinor.androidapp.ui.fragment.OtherAnswerFragment.AnswerItems Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 checks but not the 0x4 one, so the layout manager is kept
            // when the holder changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the answers list last given to updateRegistration(0, ...).
                return onChangeFragmentAnswers((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.UserAnswerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentAnswers(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.UserAnswerItem> FragmentAnswers, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding fragmentItemBinding = null;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.UserAnswerItem> fragmentAnswers = null;
        my.quarinor.androidapp.ui.fragment.OtherAnswerFragment.AnswerItems fragment = mFragment;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null holder leaves both locals null, and they are passed on that way.
                if (fragment != null) {
                    fragmentItemBinding = fragment.getItemBinding();
                    fragmentAnswers = fragment.getItems();
                }
                // A null list removes the listener, so the old list no longer marks 0x1.
                updateRegistration(0, fragmentAnswers);
        }
        // Runs only on the first pass or after invalidateAll(), ahead of the list call below.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, with a fresh read from the holder each time: 0x1
            // after a list change, or 0x2 after setFragment().
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, fragmentItemBinding, fragmentAnswers, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The included empty view is bound last.
        executeBindingsOn(this.viewEmpty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.answers
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
