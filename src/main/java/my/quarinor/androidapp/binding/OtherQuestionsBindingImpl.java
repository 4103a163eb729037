/*
 * Binds the other-questions fragment layout, which holds a RecyclerView of question summaries, a
 * progress bar and an included empty view. A ListAdapterHolder arrives through setAdapterHolder or
 * setVariable. executeBindings then takes the holder's item binding and observable item list and
 * installs them on the RecyclerView. The list is observed through local slot 0, so its changes
 * schedule another pass. dirtyFlags is shared state and is touched only while holding the object's
 * lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

@SuppressWarnings("all")
public class OtherQuestionsBindingImpl extends FragmentOtherQuestionBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Root slot 0 includes view_empty as binding slot 2. Slot 3 is the progress bar found by
        // id, and slot 1, the RecyclerView, is found by its tag.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {R.layout.view_empty});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding emptyView;
    /**
     * Bit 0x1 means the item list changed, 0x2 a new holder and 0x4 a full invalidation. The
     * constructor's invalidateAll overwrites this -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public OtherQuestionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private OtherQuestionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding) bindings[2];
        // Registering emptyView lets the executeBindingsOn call at the end of each pass run it.
        setContainedBinding(this.emptyView);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls emptyView, which must already be assigned by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or the empty view has its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the only one accepted. Other ids return false and leave the holder
        // unchanged.
        if (20 == variableId) {
            setAdapterHolder((my.quarinor.androidapp.ui.fragment.OtherQuestionFragment.ListAdapterHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterHolder(my.quarinor.androidapp.ui.fragment.OtherQuestionFragment.ListAdapterHolder Fragment) {
        // Stored in mFragment, the field that executeBindings reads.
        this.mFragment = Fragment;
        synchronized(this) {
            // Setting 0x2 alone rebinds the adapter but skips the layout-manager step, which needs
            // 0x4.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list registered in executeBindings. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSummaryItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSummaryItem> Items, int fieldId) {
        // Only fieldId 0 dirties the list and returns true. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed as one step under the lock, so updates that arrive
            // mid-pass set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSummaryItem> itemsGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding mFragmentItemBinding = null;
        my.quarinor.androidapp.ui.fragment.OtherQuestionFragment.ListAdapterHolder mFragment = this.mFragment;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null holder leaves both the item binding and the items null. The adapter is
                // then cleared, and the registration below stops observing the old list.
                if (mFragment != null) {
                    // read fragment.itemBinding
                    mFragmentItemBinding = mFragment.getItemBinding();
                    // read fragment.items
                    itemsGet = mFragment.getItems();
                }
                // Rebinds slot 0 to the current item list, so that list's changes call
                // onChangeItems.
                updateRegistration(0, itemsGet);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // For example, the first pass sees 0x4 and sets both the layout manager and the
            // adapter. A later list change leaves only 0x1, so only the adapter call below runs.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null adapter, ItemIds and ViewHolderFactory arguments mean none of these is supplied
            // from this layout.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, mFragmentItemBinding, itemsGet, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The included empty view is bound after this layout's own views.
        executeBindingsOn(emptyView);
    }

}
