/*
 * Binds a tabbed profile layout that has no variables: it maps the root, app bar, tab layout, view
 * pager and one included toolbar binding. Each pass only runs that included binding, and dirty
 * state is a single bit that invalidateAll sets and executeBindings clears.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.view.LockableViewPager;

public class ProfileTabsBinding extends ProfileTabsBaseBinding {
	/**
	 * Five slots: 0 and 1 are tagged views, 2 is the included toolbar inside slot 1, and 3 and 4
	 * are found by id.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES =
			new ViewDataBinding.IncludedLayouts(5);

	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES.setIncludes(1, new String[]{"toolbar_profile"}, new int[]{2},
				new int[]{R.layout.toolbar_profile});

		VIEW_IDS = new SparseIntArray();

		VIEW_IDS.put(R.id.tab_layout, 3);

		VIEW_IDS.put(R.id.view_pager, 4);

	}

	private final LinearLayout rootLayout;

	private final ToolbarAskBinding toolbarBinding;

	private long mDirtyFlags = -1L;

	public ProfileTabsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
	}

	private ProfileTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields, so nothing is registered and onFieldChange has no cases.
		super(bindingComponent, root, 0
				, (AppBarLayout) bindings[1]
				, (TabLayout) bindings[3]
				, (LockableViewPager) bindings[4]
		);
		this.appBar.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.toolbarBinding = (ToolbarAskBinding) bindings[2];
		setContainedBinding(this.toolbarBinding);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only bit used; it keeps hasPendingBindings true until the next pass.
			mDirtyFlags = 0x1L;
		}
		toolbarBinding.invalidateAll();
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
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Stores nothing and returns true for any id.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the word here is what lets hasPendingBindings fall back to the toolbar
			// binding's own state.
			mDirtyFlags = 0;
		}
		executeBindingsOn(toolbarBinding);
	}
}
