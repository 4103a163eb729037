/*
 * Connects the filter screen's inflated views to a binding object and drives four nested bindings
 * for the included filter sections. The public constructor maps the tree into a 14-slot array
 * using the static include and id tables. The private constructor then picks the views out by
 * index, links the nested bindings and schedules a first pass. The layout binds no data of its
 * own, so invalidateAll, hasPendingBindings and executeBindings handle one dirty bit and then fan
 * out to the four children.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

public class FilterBindingImpl extends FilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Size 14 covers slots 0 to 13: slots 0 to 2 are tagged views, 3 to 6 are included layouts
        // and 7 to 13 are views found by id. It must match the count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Layouts included inside the view at slot 2 land in slots 4, 5 and 6 in the order listed.
        // Each name, slot and layout resource lines up by position.
        includes.setIncludes(2, new String[] {"view_filter_type", "view_filter_time", "view_filter_trend"}, new int[] {4, 5, 6}, new int[] {R.layout.view_filter_type, R.layout.view_filter_time, R.layout.view_filter_trend});
        includes.setIncludes(1, new String[] {"view_filter_main"}, new int[] {3}, new int[] {R.layout.view_filter_main});
        // Maps resource ids to array slots so mapBindings can place views that carry an id but no
        // binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 7);
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.tv_toolbar_title, 9);
        viewsWithIds.put(R.id.btn_toolbar_close, 10);
        viewsWithIds.put(R.id.lyt_actions, 11);
        viewsWithIds.put(R.id.btn_reset, 12);
        viewsWithIds.put(R.id.btn_apply, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    @NonNull
    private final my.quarinor.androidapp.binding.FilterTypeBinding typeFilterBinding;
    @NonNull
    private final my.quarinor.androidapp.binding.FilterTimeBinding timeFilterBinding;
    @NonNull
    private final my.quarinor.androidapp.binding.TrendTabsBinding trendFilterBinding;
    @NonNull
    private final my.quarinor.androidapp.binding.TrendFilterBinding mainFilterBinding;

    public FilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled slot array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because nothing here registers an observable. Each cast
        // index must match the slot tables above; for example, applyButton reads slot 13, where
        // R.id.btn_apply was mapped.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.rootCoordinator.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.mainFilterBinding = (my.quarinor.androidapp.binding.TrendFilterBinding) bindings[3];
        // Makes this binding the parent of the included one, so the included binding is driven
        // from here.
        setContainedBinding(this.mainFilterBinding);
        this.typeFilterBinding = (my.quarinor.androidapp.binding.FilterTypeBinding) bindings[4];
        setContainedBinding(this.typeFilterBinding);
        this.timeFilterBinding = (my.quarinor.androidapp.binding.FilterTimeBinding) bindings[5];
        setContainedBinding(this.timeFilterBinding);
        this.trendFilterBinding = (my.quarinor.androidapp.binding.TrendTabsBinding) bindings[6];
        setContainedBinding(this.trendFilterBinding);

        // Tags the root with this binding. invalidateAll then marks everything dirty so the first
        // rebind runs; it must come after all four children are assigned, since it calls into each
        // of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single bit 1L replaces the initial all-ones value. Children are invalidated too because
     * their passes are driven from executeBindings here.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        mainFilterBinding.invalidateAll();
        typeFilterBinding.invalidateAll();
        timeFilterBinding.invalidateAll();
        trendFilterBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's bit under the same lock the writers use, then each child in turn; the
     * first pending one gives true.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainFilterBinding.hasPendingBindings()) {
            return true;
        }
        if (typeFilterBinding.hasPendingBindings()) {
            return true;
        }
        if (timeFilterBinding.hasPendingBindings()) {
            return true;
        }
        if (trendFilterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared atomically, so a change arriving during the pass sets a fresh
        // bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work inside this pass.
        executeBindingsOn(mainFilterBinding);
        executeBindingsOn(typeFilterBinding);
        executeBindingsOn(timeFilterBinding);
        executeBindingsOn(trendFilterBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
