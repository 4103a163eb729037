/*
 * Binds the followed-question layout: a RecyclerView fed from a
 * FollowedQuestionActivity.QuestionList, plus two included bindings placed in the app bar and in
 * the content container. setViewModel stores the source and sets a dirty bit, and item-list
 * changes reach onFieldChange through the registration made in executeBindings and set another
 * bit. executeBindings snapshots and clears the bits under the lock, then re-registers the items
 * and rebuilds the adapter whenever any bit is set. A linear layout manager is installed only on
 * full invalidation.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.activity.FollowedQuestionActivity;
import my.quarinor.androidapp.ui.feed.QuestionViewModel;

public class FollowedQuestionBinding extends FollowedQuestionBaseBinding {
	/**
	 * There are eight slots: 0 to 3 are tagged views, 4 and 5 are included bindings, and 6 and 7
	 * are found by id.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES =
			new ViewDataBinding.IncludedLayouts(8);

	private static final SparseIntArray VIEW_IDS;

	static {
		// view_empty inside the view at slot 2 goes to slot 5, and toolbar_profile inside slot 1,
		// the app bar, goes to slot 4.
		INCLUDES.setIncludes(2, new String[]{"view_empty"}, new int[]{5},
				new int[]{R.layout.view_empty});

		INCLUDES.setIncludes(1, new String[]{"toolbar_profile"}, new int[]{4},
				new int[]{R.layout.toolbar_profile});

		VIEW_IDS = new SparseIntArray();

		VIEW_IDS.put(R.id.lyt_content, 6);

		VIEW_IDS.put(R.id.progress_bar, 7);

	}

	private final LinearLayout rootLayout;

	private final ToolbarAskBinding toolbarBinding;

	private final RelativeLayout contentContainer;
	private final EmptyViewWithSubactionBinding emptyBinding;

	/**
	 * Bits are 0x1 for the item list changed, 0x2 for the view model set, and 0x4 for full
	 * invalidation. -1L keeps everything pending until the constructor's invalidateAll sets 0x4.
	 */
	private long mDirtyFlags = -1L;

	public FollowedQuestionBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
	}

	private FollowedQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field, slot 0, is used for the items list registration.
		super(bindingComponent, root, 1
				, (AppBarLayout) bindings[1]
				, (LinearLayout) bindings[6]
				, (MaterialProgressBar) bindings[7]
				, (RecyclerView) bindings[3]
		);
		// Tags are cleared on the tagged views once mapBindings has located them.
		this.appBar.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.toolbarBinding = (ToolbarAskBinding) bindings[4];
		setContainedBinding(this.toolbarBinding);
		this.contentContainer = (RelativeLayout) bindings[2];
		this.contentContainer.setTag(null);
		this.emptyBinding = (EmptyViewWithSubactionBinding) bindings[5];
		setContainedBinding(this.emptyBinding);
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the pending bits with 0x4, which both masks in executeBindings include.
			mDirtyFlags = 0x4L;
		}
		toolbarBinding.invalidateAll();
		emptyBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		if (emptyBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			// Only id 20, the same id setViewModel notifies, is recognised; any other id makes the
			// method return false.
			case 20:
				setViewModel((FollowedQuestionActivity.QuestionList) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(FollowedQuestionActivity.QuestionList ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// Example: on its own this gives 0x2. Since 0x2 & 0x7 is nonzero, the adapter is
			// rebuilt, and since 0x2 & 0x4 is zero, the layout manager stays.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeItems((ObservableList<QuestionViewModel>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeItems(
			ObservableList<QuestionViewModel> Items,
			int fieldId) {

		// Only field id 0 is acted on; it sets 0x1 so the next pass rebinds the adapter with the
		// current items.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear happen under the lock, so concurrent changes set new bits for a
			// later pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FollowedQuestionActivity.QuestionList ViewModel = viewModel;
		ObservableList ViewModelItems = null;
		ItemBinding ViewModelItemBinding = null;

		if ((dirtyFlags & 0x7L) != 0) {


			// A null view model leaves the items and item binding null. updateRegistration(0,
			// null) then drops the listener on the old list, and setAdapter gets nulls.
			if (ViewModel != null) {
				ViewModelItemBinding = ViewModel.getItemBinding();
				ViewModelItems = ViewModel.getItems();
			}
			updateRegistration(0, ViewModelItems);
		}
		if ((dirtyFlags & 0x4L) != 0) {

			// The layout manager is set only when 0x4 is present, so a plain data change keeps the
			// current one.
			BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
		}
		if ((dirtyFlags & 0x7L) != 0) {

			BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ViewModelItemBinding, ViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
		}
		// Both included bindings run on every pass, regardless of this binding's bits.
		executeBindingsOn(toolbarBinding);
		executeBindingsOn(emptyBinding);
	}
}
