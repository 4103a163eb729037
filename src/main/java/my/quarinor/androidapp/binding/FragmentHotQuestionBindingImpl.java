/*
 * Binds the hot-question layout: a root refresh layout, a recycler, a progress bar and two
 * included layouts, with the recycler's items taken from a holder set through setFragment().
 * setFragment() sets bit 0x2, a change in the observed list sets 0x1 through onFieldChange(), and
 * invalidateAll() sets 0x4. executeBindings() takes and clears that word under the object lock and
 * moves the list listener to the current list. It then installs a linear layout manager on a 0x4
 * pass, resets the adapter, and finally runs both included bindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressWarnings("unchecked")
public class FragmentHotQuestionBindingImpl extends FragmentHotQuestionBinding {

    /**
     * Six slots: 0 is the root, 1 the inner RelativeLayout that holds the includes, 2 the
     * recycler, 3 and 4 the two included bindings, and 5 the progress bar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both includes sit inside slot 1. The three arrays line up by position, so view_hot_now
        // goes to slot 3 with its layout and view_empty to slot 4.
        sIncludes.setIncludes(1,
            new String[] {"view_hot_now", "view_empty"},
            new int[] {3, 4},
            new int[] {my.quarinor.androidapp.R.layout.view_hot_now, my.quarinor.androidapp.R.layout.view_empty});
        sViewsWithIds.put(my.quarinor.androidapp.R.id.progress_bar, 5);
    }
    // views
    private final RelativeLayout mboundView1;
    private final HotNowBaseBinding viewHotNow;
    private final EmptyViewWithSubactionBinding viewEmpty;

    public FragmentHotQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 must equal the size given to IncludedLayouts, since slots up to 5 are read back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHotQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 local field, with id 0, matching case 0 in onFieldChange. The recycler
        // (slot 2) and the root refresh layout (slot 0) have no id entry but still get slots.
        super(bindingComponent, root, 1
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewHotNow = (HotNowBaseBinding) bindings[3];
        // Links the include to this binding, so executeBindingsOn in executeBindings() runs it in
        // the same pass.
        setContainedBinding(this.viewHotNow);
        this.viewEmpty = (EmptyViewWithSubactionBinding) bindings[4];
        setContainedBinding(this.viewEmpty);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits with only 0x4, which still passes the 0x7 checks in
                // executeBindings(). Both includes are then handled the same way.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated too, so the pass started by requestRebind() rebinds them
        // along with this one.
        viewHotNow.invalidateAll();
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
        // The includes are checked after the lock is released. The result is true if this binding
        // or either include has work pending.
        if (viewHotNow.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the same id that setFragment() passes to notifyPropertyChanged(). Any other id
        // returns false and changes nothing, while a wrong object type for 20 throws
        // ClassCastException at the cast.
        if (20 == variableId) {
            setFragment((my.quarinor.androidapp.ui.fragment.HotQuestionFragment.ItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(my.quarinor.androidapp.ui.fragment.HotQuestionFragment.ItemState Fragment) {
        // Null is accepted. The next pass then registers no list and hands null items and a null
        // binder to the adapter call.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 alone passes the 0x7 checks but not the 0x4 one, so a new holder refreshes
            // the adapter without resetting the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever updateRegistration(0, ...) last registered, which is
                // the holder's adapter items.
                return onChangeFragmentHotQuestions((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<my.quarinor.androidapp.ui.feed.FeedItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentHotQuestions(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<my.quarinor.androidapp.ui.feed.FeedItem> FragmentHotQuestions, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // rebind. Any other id is ignored.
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
        // Because the word is copied and zeroed under the lock, a flag set by another thread after
        // this point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind<my.quarinor.androidapp.ui.feed.FeedItem> fragmentItemBinder = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<my.quarinor.androidapp.ui.feed.FeedItem> fragmentHotQuestions = null;
        my.quarinor.androidapp.ui.fragment.HotQuestionFragment.ItemState fragment = mFragment;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null holder, both locals stay null.
                if (fragment != null) {
                    fragmentHotQuestions = fragment.getAdapterItems();
                    fragmentItemBinder = fragment.getItemBinding();
                }
                // Moves the listener for local field 0 onto the current list. Passing null drops
                // it, so changes to the old list no longer set bit 0x1.
                updateRegistration(0, fragmentHotQuestions);
        }
        // Runs only on the first pass, when all bits are set, or after invalidateAll(). It always precedes the
        // list call below.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the holder's OnItemBind into the item binding this call takes.
            // For example, a list change sets only 0x1, so this runs with the same holder and list
            // while the layout manager step is skipped.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(fragmentItemBinder), fragmentHotQuestions, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Included bindings run last, after this binding's own views are set.
        executeBindingsOn(this.viewHotNow);
        executeBindingsOn(this.viewEmpty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.hotQuestions
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
