/*
 * Builds a ViewAccountSettingsBinding for a layout with no views listed by id, so only the root is
 * looked up. mapBindings returns a one-slot array, and the private constructor takes the root from
 * slot 0 and then requests a rebind. invalidateAll, hasPendingBindings and executeBindings share
 * one dirty flag, which they set, read and clear under the object's lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds view_account_settings, which has no views with ids. No variables.
 */
public class ViewAccountSettingsBindingImpl extends ViewAccountSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null rather than an empty table because no view is listed by id, so mapBindings
     * fills only the root slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRoot;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public ViewAccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 1 holds just the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewAccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root in slot 0 must be a LinearLayout, or this cast throws.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // This runs last, so the rebind is requested only after mRoot is set and the root tag is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count passed to the base class is 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step so a concurrent invalidateAll is not
        // lost. The layout has no expressions, so no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
