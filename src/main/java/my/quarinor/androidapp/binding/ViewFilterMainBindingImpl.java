/*
 * Binds the filter bar layout, whose views are three RelativeLayout buttons, three ImageView icons
 * and an outer LinearLayout. The public constructor has mapBindings fill a seven-slot array using
 * the indexes in sViewsWithIds. The private constructor then casts each slot into
 * TrendFilterBinding, keeps the root itself, registers this binding on the root and calls
 * invalidateAll(). The only mutable state is mDirtyFlags, which invalidateAll, hasPendingBindings
 * and executeBindings read and write under the instance lock.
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
 * Binding implementation for the filter button bar. The layout declares no variables,
 * so executing the bindings only clears the dirty flags.
 */
public class ViewFilterMainBindingImpl extends TrendFilterBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Root LinearLayout from slot 0, kept here because the superclass constructor is not given it.
     */
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot its view goes in. Slot 0 is reserved for the root, so the
        // ids start at 1.
        sViewsWithIds.put(R.id.btn_type, 1);
        sViewsWithIds.put(R.id.iv_type, 2);
        sViewsWithIds.put(R.id.btn_time, 3);
        sViewsWithIds.put(R.id.iv_time, 4);
        sViewsWithIds.put(R.id.btn_trend, 5);
        sViewsWithIds.put(R.id.iv_trend, 6);
    }

    private long mDirtyFlags = -1L;

    public ViewFilterMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the largest index in sViewsWithIds, because slot 0 holds the root; a
        // smaller count would leave no room for slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewFilterMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order: slot 3
        // (btn_time), then 5 (btn_trend), then 1 (btn_type), with the icons as 4, 6 and 2. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (RelativeLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Once this is zero, hasPendingBindings() returns false until the next
            // invalidateAll().
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as set without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
