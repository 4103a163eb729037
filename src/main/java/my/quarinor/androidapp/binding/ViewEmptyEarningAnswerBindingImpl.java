/*
 * Binds a layout whose only bound view is its root LinearLayout, taken from a one-slot array and
 * passed to LinearContainerBinding. With no variables and no observed fields, the dirty flag only
 * tells hasPendingBindings whether the first pass has run.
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
public class ViewEmptyEarningAnswerBindingImpl extends LinearContainerBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * With no id map, the single slot holds the root, which the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit, so hasPendingBindings() returns true until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;

    public ViewEmptyEarningAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewEmptyEarningAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing is observed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 1; only its being nonzero is read.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }
}
