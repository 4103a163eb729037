/*
 * Binds the other-topics fragment layout: a RecyclerView of topics, a progress bar and an included
 * empty view. A TopicListState arrives through setData or setVariable and is kept in the inherited
 * data field. Each executeBindings pass reads the state's item binding and observable item list
 * and applies them to the RecyclerView. The list is observed in local slot 0, so changes to it
 * trigger another pass. All reads and writes of dirtyFlags happen under the object's lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

@SuppressWarnings("all")
public class OtherTopicsBindingImpl extends FragmentOtherTopicsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The root, slot 0, includes view_empty as binding slot 2. The progress bar is mapped by
        // id to slot 3, and the RecyclerView in slot 1 is found by its tag.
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
     * Bit 0x1 marks an item-list change, 0x2 a new state and 0x4 a full invalidation. The -1 start
     * value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public OtherTopicsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private OtherTopicsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding) bindings[2];
        // Ties emptyView to this binding, so executeBindingsOn runs it after each pass.
        setContainedBinding(this.emptyView);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Must follow the emptyView assignment, since invalidateAll invalidates that child.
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
            // Pending if this binding or its empty view still holds dirty bits.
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
        // Id 20 is the only variable handled. Any other id returns false without touching data.
        if (20 == variableId) {
            setData((my.quarinor.androidapp.ui.fragment.OtherTopicsFragment.TopicListState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(my.quarinor.androidapp.ui.fragment.OtherTopicsFragment.TopicListState Data) {
        this.data = Data;
        synchronized(this) {
            // Only 0x2 is added, so the next pass redoes the adapter but not the layout manager.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list registered during executeBindings. No other slot is tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicViewModel> Items, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids return false and request nothing.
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
            // The copy and clear happen in one lock hold, so a change during the pass sets new
            // bits rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        my.quarinor.androidapp.ui.fragment.OtherTopicsFragment.TopicListState data = this.data;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicViewModel> itemsGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding dataItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // When data is null, both the item binding and the items stay null, so the adapter
                // is bound empty and the old list is unregistered below.
                if (data != null) {
                    // read data.itemBinding
                    dataItemBinding = data.getItemBinding();
                    // read data.items
                    itemsGet = data.getItems();
                }
                // Points the slot-0 listener at the current list, so its changes reach
                // onChangeItems.
                updateRegistration(0, itemsGet);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation. With the flags at 0x4 after construction, the
            // first pass sets the layout manager and the adapter. A later setData leaves 0x2,
            // which reaches only the adapter call.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // No adapter, ItemIds or ViewHolderFactory is supplied from this layout, only the item
            // binding and the items.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dataItemBinding, itemsGet, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The empty view's bindings run after this layout's own.
        executeBindingsOn(emptyView);
    }

}
