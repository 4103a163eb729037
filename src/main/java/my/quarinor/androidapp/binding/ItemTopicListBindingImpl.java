/*
 * Binds a horizontal topic strip, made of a FrameLayout holding a RecyclerView and an overlay
 * View, to a FeedItem. Two observed sources feed the dirty bits. One is the FeedItem at local id
 * 1. The other is its topic item list at local id 0, which is registered again each time the list
 * is re-read. executeBindings masks the bits so that each part is refreshed only when its inputs
 * change: the adapter for list or item changes, the overlay for item changes or a field id 3
 * notification, the scroll state for a new item, and the layout manager only on a full
 * invalidation.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import my.quarinor.androidapp.ui.feed.FeedItem;
import my.quarinor.androidapp.ui.feed.TopicItemViewModel;

public class ItemTopicListBindingImpl extends RecyclerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 list contents changed, 0x2 FeedItem replaced or changed as a whole, 0x4 FeedItem
     * field id 3 changed, 0x8 full refresh.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout container;
    private final View overlay;

    public ItemTopicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: 0 the FrameLayout, 1 the RecyclerView handed to
        // RecyclerBaseBinding, and 2 the overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching local ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.overlay = (View) bindings[2];
        this.overlay.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        if (38 == variableId) {
            setViewModel((FeedItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FeedItem lViewModel) {
        // Slot 1 holds the FeedItem; slot 0 is reserved for its topic list and is filled during
        // executeBindings.
        updateRegistration(1, lViewModel);
        this.viewModel = lViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the topic list registered in executeBindings; a whole-list notification
            // (field id 0) sets bit 0x1.
            case 0:
                return onChangeItems((android.databinding.ObservableList<TopicItemViewModel>) object, fieldId);
            case 1:
                return onChangeViewModel((my.quarinor.androidapp.ui.feed.FeedItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(android.databinding.ObservableList<TopicItemViewModel> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(my.quarinor.androidapp.ui.feed.FeedItem ViewModel, int fieldId) {
        // Field id 0 sets 0x2 and field id 3 sets 0x4. For example, a field 3 change is caught
        // only by mask 0xe, so only the overlay visibility is recomputed and the adapter is left
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        int overlayViewModelIsTopicsVisible2View8View0 = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding recyclerViewItemBinding = null;
        android.databinding.ObservableList<TopicItemViewModel> recyclerViewItems = null;
        my.quarinor.androidapp.ui.feed.FeedItem viewModel = this.viewModel;
        my.quarinor.androidapp.ui.feed.FeedItem.TopicItemList viewModelTopicItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1|0x2|0x8: a changed list, a new item or a full refresh re-reads the item
            // binding and the item list.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.topicItems
                    viewModelTopicItems = viewModel.getTopicItems();
                }


                if (viewModelTopicItems != null) {
                    // read viewModel.topicItems.itemBinding
                    recyclerViewItemBinding = viewModelTopicItems.getItemBinding();
                    // read viewModel.topicItems.items
                    recyclerViewItems = viewModelTopicItems.getItems();
                }
                // Registering again moves observation to whichever list the item now holds, so
                // changes in a replaced list set bit 0x1 rather than the old list's changes.
                updateRegistration(0, recyclerViewItems);
            }
            // 0xe is 0x2|0x4|0x8; a null FeedItem leaves topicsVisible false.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.topicsVisible
                boolean viewModelIsTopicsVisible = false;
                if (viewModel != null) {
                    viewModelIsTopicsVisible = viewModel.isTopicsVisible();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // When topicsVisible is false the overlay becomes GONE and takes no layout
                    // space, instead of merely being hidden.
                    if (viewModelIsTopicsVisible) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.topicsVisible ? View.VISIBLE : View.GONE
                overlayViewModelIsTopicsVisible2View8View0 = (viewModelIsTopicsVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.overlay.setVisibility(overlayViewModelIsTopicsVisible2View8View0);
        }
        // The layout manager does not depend on the FeedItem, so it is set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            // horizontal, non-reversed linear layout manager
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, false));
        }
        // 0xa is 0x2|0x8: the scroll state is rebound for a new or wholly changed FeedItem or a
        // full refresh, but not for list or field 3 changes.
        if ((dirtyFlags & 0xaL) != 0) {
            my.quarinor.androidapp.util.extensions.RecyclerScrollKt.bindTopicScrollState(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // bind the item layout and the topic items to the list
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, recyclerViewItemBinding, recyclerViewItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
