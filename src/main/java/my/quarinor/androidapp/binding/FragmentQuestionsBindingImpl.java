/*
 * Binds a swipe-refresh screen holding a RecyclerView, a progress bar and an included empty view
 * to a QuestionsFragment.AdapterHolder. Setting the holder, or a whole-list change of its merged
 * item list, marks a dirty bit. executeBindings then reads the list and its OnItemBind from the
 * holder, re-watches the list and rebuilds the recycler's adapter, and it always runs the empty
 * view's bindings last. Invalidation and pending checks also reach the empty view's binding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.fragment.QuestionsFragment;
import my.quarinor.androidapp.ui.feed.FeedItem;

public class FragmentQuestionsBindingImpl extends FragmentQuestionsBinding  {

  private static final IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    // Five slots: 0 is the swipe layout root, 1 the empty container, 2 the recycler, 3 the
    // included empty binding and 4 the progress bar.
    includes = new IncludedLayouts(5);
    // The view_empty include sits inside slot 1, and its binding is stored in slot 3.
    includes.setIncludes(
        1,
        new String[] {"view_empty"},
        new int[] {3},
        new int[] {my.quarinor.androidapp.R.layout.view_empty});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(my.quarinor.androidapp.R.id.progress_bar, 4);
  }

  // views
  private final RelativeLayout emptyContainer;
  private final EmptyViewWithSubactionBinding viewEmpty;

  public FragmentQuestionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private FragmentQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, watches the holder's item list.
    super(bindingComponent, root, 1
        , (MaterialProgressBar) bindings[4]
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.emptyContainer = (RelativeLayout) bindings[1];
    this.emptyContainer.setTag(null);
    this.viewEmpty = (EmptyViewWithSubactionBinding) bindings[3];
    // Routes the empty view binding's rebind requests through this binding.
    setContainedBinding(this.viewEmpty);
    this.recyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x4 alone marks a full refresh; it is the only bit that sets the layout manager.
          dirtyFlags = 0x4L;
    }
    viewEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (viewEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 20 is BR.viewModel; a value that is not an AdapterHolder throws ClassCastException in the
    // cast.
    if (20 == variableId) {
      setViewModel((QuestionsFragment.AdapterHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(QuestionsFragment.AdapterHolder ViewModel) {
    this.mViewModel = ViewModel;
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
        return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<FeedItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<FeedItem> ViewModelItems, int fieldId) {
    // Only field id 0 (BR._all) marks bit 0x1; returning true makes the base class request a
    // rebind.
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
    QuestionsFragment.AdapterHolder viewModel = mViewModel;
    me.tatarka.bindingcollectionadapter2.OnItemBind<FeedItem> viewModelItemsItemBinding = null;
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelItems = null;
    // Example: setViewModel leaves the flags at 0x2, and 0x2 & 0x7 is nonzero, so the holder is
    // read again. With a null holder, the items and the item binding stay null and the adapter is
    // given nulls.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.items
          viewModelItems = viewModel.getItems();
          // read viewModel.itemBinding
          viewModelItemsItemBinding = viewModel.getItemBinding();
        }
        // Replaces the list watched in slot 0 with the one just read.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // toItemBinding wraps the holder's OnItemBind into the ItemBinding that setAdapter takes.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemsItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
    // Runs outside the flag checks, so the empty view binds on every pass, even when nothing here
    // changed.
    executeBindingsOn(this.viewEmpty);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
