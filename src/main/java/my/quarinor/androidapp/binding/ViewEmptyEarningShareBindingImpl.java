/*
 * Binds a layout whose only bound view is its root LinearLayout, taken from a one-slot array and
 * handed to LinearContainerAltBinding. There are no variables and no observed fields, so the dirty
 * flag only records whether the first pass is still pending.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding implementation for an empty linear layout. The layout declares no variables,
 * so executing the bindings only clears the dirty flags.
 */
public class ViewEmptyEarningShareBindingImpl extends LinearContainerAltBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * With no id map, the single slot holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Replaced by 1 in the constructor's invalidateAll; either value keeps hasPendingBindings true
     * until executeBindings.
     */
    private long mDirtyFlags = -1;

    public ViewEmptyEarningShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewEmptyEarningShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only being nonzero matters to hasPendingBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field change can request a rebind.
        return false;
    }
}
