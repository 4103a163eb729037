/*
 * Binds the three trend filter tabs (all, hot, new), each a RelativeLayout with an ImageView
 * indicator, into TrendTabsBinding along with the LinearLayout root. Construction has to go
 * through the public constructor. It maps the views into seven slots, then the private one casts
 * them, clears the root tag, stores the binding on the root and marks it dirty. After that,
 * mDirtyFlags moves between 1 after invalidateAll() and 0 after executeBindings(), and
 * hasPendingBindings() reports which state it is in.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import my.quarinor.androidapp.R;

/**
 * Binding implementation for the trend filter tabs. The layout declares no variables,
 * so executing the bindings only clears the dirty flags.
 */
public class ViewFilterTrendBindingImpl extends TrendTabsBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so button and icon pairs fill slots 1 to 6.
        sViewsWithIds.put(R.id.btn_trend_all, 1);
        sViewsWithIds.put(R.id.iv_trend_all, 2);
        sViewsWithIds.put(R.id.btn_hot, 3);
        sViewsWithIds.put(R.id.iv_hot, 4);
        sViewsWithIds.put(R.id.btn_new, 5);
        sViewsWithIds.put(R.id.iv_new, 6);
    }

    private long mDirtyFlags = -1L;

    public ViewFilterTrendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewFilterTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: buttons 3 (btn_hot), 5 (btn_new), 1
        // (btn_trend_all), then icons 4, 6, 2, then the root from slot 0. Each cast must match the
        // view's real class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (RelativeLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called after setRootTag so that the rebind request goes to a fully set-up binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 before invalidateAll() has run.
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Reads and zeroes the flags under the same lock as invalidateAll() and hasPendingBindings().
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted; the layout has no variable to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
