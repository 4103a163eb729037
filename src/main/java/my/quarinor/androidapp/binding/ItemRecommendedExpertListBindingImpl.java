/*
 * Binds a feed item to a horizontal list of recommended experts plus a divider whose visibility
 * follows the item. Setters and change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks match. Two observer slots are kept: slot 0 follows the FeedItem itself, and slot 1
 * follows whichever ObservableList of experts the item currently exposes.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import my.quarinor.androidapp.ui.feed.FeedItem;
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel;
import my.quarinor.androidapp.util.extensions.RecyclerScrollKt;

public class ItemRecommendedExpertListBindingImpl extends ExpertListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 means the expert was replaced or fully changed, 0x2 the expert list content changed,
   * 0x4 property 35 changed and 0x8 a full first bind is due. The initial -1 is replaced by
   * invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;
  private final FrameLayout frameLayout;
  private final View dividerView;

  public ItemRecommendedExpertListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three views are mapped: index 0 is the root FrameLayout, 1 the RecyclerView and 2 the
    // divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemRecommendedExpertListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 tells the base class to reserve observer slots 0 and 1, matching the localFieldId
    // cases in onFieldChange.
    super(bindingComponent, root, 2, (RecyclerView)bindings[1]);
    this.recyclerView.setTag(null);
    this.frameLayout = (FrameLayout)bindings[0];
    this.frameLayout.setTag(null);
    this.dividerView = (View)bindings[2];
    this.dividerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. The mask checks 0xf, 0xd, 0xb, 0x9 and 0x8 all contain
        // 0x8, so the next pass rebinds every view, including the one-time layout manager.
        dirtyFlags = 0x8L;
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
    // generated variable id
    switch(variableId) {
        // Only variable id 38 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        case 38: {
            setExpert((FeedItem) variable);
        }
        break;
        default: {
            variableSet = false;
        }
    }
    return variableSet;
  }

  public void setExpert(FeedItem expert) {
    // Moves observer slot 0 onto the new item, so its later property changes reach onFieldChange
    // with localFieldId 0.
    updateRegistration(0, expert);
    this.expert = expert;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration: 0 for the item and 1 for its
    // list.
    switch (localFieldId) {
        case 0 :
            return onChangeExpert((FeedItem) object, fieldId);
        case 1 :
            return onChangeExpertList((ObservableList<RecommendedExpertViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeExpert(FeedItem expert, int fieldId) {
    // fieldId 0 means every property may have changed, so it is treated like a replacement.
    // Property 35 sets only 0x4, which reaches the divider visibility mask 0xd but not the adapter
    // mask 0xb.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    else if (fieldId == 35) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeExpertList(ObservableList<RecommendedExpertViewModel> expertList, int fieldId) {
    // Any whole-list notification marks the adapter for rebinding through bit 0x2; other ids are
    // ignored.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags inside the lock means a change arriving during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean expertListVisible = false;
    int expertListExpertListVisibility = 0;
    ObservableList expertListItems = null;
    ItemBinding expertListItemBinding = null;
    my.quarinor.androidapp.ui.feed.FeedItem expert = this.expert;

    // Example: if only 0x2 is set, the 0xb branch rebinds the adapter while the 0xd divider branch
    // and the 0x9 scroll branch are skipped.
    if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // A null item leaves expertListVisible false, so the divider becomes GONE.
                    if (expert != null) {
                        // read expert.expertsVisible
                        expertListVisible = expert.isExpertsVisible();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(expertListVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read expert.expertsVisible ? View.VISIBLE : View.GONE
                expertListExpertListVisibility = expertListVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                FeedItem.ExpertItemList expertList = null;
                if (expert != null) {
                    // read expert.expertItems
                    expertList = expert.getExpertItems();
                }
                // When the item or its list is null, the adapter receives a null binding and null
                // items.
                if (expertList != null) {
                    expertListItemBinding = expertList.getItemBinding();
                    expertListItems = expertList.getItems();
                }
                // Re-pointing slot 1 at the current items means adds and removes in that list
                // later set bit 0x2 here.
                updateRegistration(1, expertListItems);
            }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only on a full bind; orientation 0 with no reversal gives a horizontal
        // LinearLayoutManager.
        BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear(0, false));
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Scroll state is rebound when the item is replaced or on a full bind, not when only the
        // list content or visibility changes.
        RecyclerScrollKt.bindExpertScrollState(this.recyclerView, expert);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // The null adapter, item ids and view holder factory arguments leave those choices to the
        // binding library.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerView, expertListItemBinding, expertListItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.dividerView.setVisibility(expertListExpertListVisibility);
    }
  }
}
