/*
 * Binds a RecyclerView to the item list and item binding of a ProfileActivityFragment.ItemHolder.
 * Setting the holder, or a whole-list change reported by the list it returns, marks a dirty bit
 * and requests a rebind. executeBindings then reads both values from the holder, re-registers the
 * list under local field 0 and passes them to the recycler's adapter. A linear layout manager is
 * set only on a full invalidation.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("all")
public class FragmentProfileActivityBindingImpl extends FragmentProfileActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public FragmentProfileActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private FragmentProfileActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed item list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x4 rather than adding it. 0x4 is the only bit that
                // sets the layout manager, and the 0x7 mask below also catches it, so the adapter
                // is set too.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is BR.viewModel, the only id this binding takes; any other id returns false.
        if (20 == variableId) {
            setData((my.quarinor.androidapp.ui.fragment.ProfileActivityFragment.ItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(my.quarinor.androidapp.ui.fragment.ProfileActivityFragment.ItemHolder Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.ActionItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.ActionItemViewModel> Items, int fieldId) {
        // Field id 0 (BR._all) means the whole list was reported changed; other ids are ignored.
        // Returning true makes the base class request a rebind.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        my.quarinor.androidapp.ui.fragment.ProfileActivityFragment.ItemHolder data = this.data;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.ActionItemViewModel> itemsGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding dataItemBinding = null;

        // Mask 0x7 covers a list change, a holder change and a full invalidation, so any of them
        // re-reads the holder; with a null holder both values stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.itemBinding
                    dataItemBinding = data.getItemBinding();
                    // read data.items
                    itemsGet = data.getItems();
                }
                // Moves the watch in slot 0 to the list just read, so changes to a replaced list
                // no longer reach onChangeItems.
                updateRegistration(0, itemsGet);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Example: after setData alone the flags are 0x2, and 0x2 & 0x4 is 0, so the layout
            // manager is left as it is while the adapter below is still updated.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dataItemBinding, itemsGet, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

}
