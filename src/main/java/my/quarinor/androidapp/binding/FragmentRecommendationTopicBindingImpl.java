/*
 * Binds a layout with a skip button, a progress bar, a list and an included empty view to a
 * RecommendationTopicFragment.TopicListHolder. The constructor casts the eight slots found by
 * mapBindings into the base class fields. setViewModel and changes in the observed topics list
 * mark bits in dirtyFlags. executeBindings consumes those bits to re-register the list, install a
 * linear layout manager after a full invalidation, and reset the list adapter. The included
 * empty-view binding is invalidated, polled and executed together with this one.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.fragment.RecommendationTopicFragment;
import my.quarinor.androidapp.ui.feed.TopicViewModel;

public class FragmentRecommendationTopicBindingImpl extends RecommendationTopicFragmentBinding  {

  /**
   * Slot 1 holds the view that contains view_empty; the included binding goes into slot 3.
   */
  private static final IncludedLayouts includes;
  /**
   * Slots 4 to 7 are views found only by id, without binding expressions.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new IncludedLayouts(8);
    includes.setIncludes(
        1,
        new String[] {"view_empty"},
        new int[] {3},
        new int[] {my.quarinor.androidapp.R.layout.view_empty});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(my.quarinor.androidapp.R.id.tv_title, 4);
    viewsWithIds.put(my.quarinor.androidapp.R.id.btn_skip, 5);
    viewsWithIds.put(my.quarinor.androidapp.R.id.lyt_content, 6);
    viewsWithIds.put(my.quarinor.androidapp.R.id.progress_bar, 7);
  }

  // views
  private final RelativeLayout emptyContainer;
  private final EmptyViewWithSubactionBinding viewEmpty;

  public FragmentRecommendationTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 covers slots 0 to 7, the highest slot in the tables above plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private FragmentRecommendationTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, id 0, which is the topics list. The casts must agree with the
    // view types at those slots.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[0]
        , (MaterialProgressBar) bindings[7]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[4]
        );
    // Removes the tags mapBindings relied on to find these views.
    this.rootLayout.setTag(null);
    this.emptyContainer = (RelativeLayout) bindings[1];
    this.emptyContainer.setTag(null);
    this.viewEmpty = (EmptyViewWithSubactionBinding) bindings[3];
    setContainedBinding(this.viewEmpty);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // A full invalidation leaves only 0x4 set, which also satisfies the 0x7 test, so both
          // the layout manager and the adapter are rebound.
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
    // The included binding's pending work is reported as this binding's.
    if (viewEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 20, viewModel, is known here; other ids return false.
    if (20 == variableId) {
      setViewModel((RecommendationTopicFragment.TopicListHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(RecommendationTopicFragment.TopicListHolder ViewModel) {
    // Only the topics list is observed, not the holder, so holder changes reach the views through
    // this setter.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 is inside the 0x7 mask, so the adapter block reruns on the next pass.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((android.databinding.ObservableList<TopicViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(android.databinding.ObservableList<TopicViewModel> ViewModelItems, int fieldId) {
    // Field id 0 is how the list reports a change; returning true asks for a rebind with bit 0x1.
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
    // The snapshot is taken and cleared under the lock so a flag set mid-pass is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecommendationTopicFragment.TopicListHolder viewModel = mViewModel;
    me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
    android.databinding.ObservableList viewModelItems = null;
    if ((dirtyFlags & 0x7L) != 0) {
        // With no holder, null is registered and null items go to the adapter.
        if (viewModel != null) {
          // read viewModel.itemBinding
          viewModelItemBinding = viewModel.getItemBinding();
          // read viewModel.topics
          viewModelItems = viewModel.getTopics();
        }
        updateRegistration(0, viewModelItems);
    }
    // Only reached after invalidateAll, so list updates keep the current layout manager.
    if ((dirtyFlags & 0x4L) != 0) {
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x7L) != 0) {
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
    // The included empty-view binding is executed last.
    executeBindingsOn(this.viewEmpty);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.topics
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
