/*
 * Binds the login footer's two text links into TermsBaseBinding and keeps the LinearLayout root in
 * its own field. mapBindings maps three slots, with the root at 0, then the private constructor
 * casts them, clears the root tag, registers the binding on the root and invalidates it.
 * mDirtyFlags is the only state; hasPendingBindings() reads it and executeBindings() zeroes it,
 * both under the instance lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class ViewLoginFooterBindingImpl extends TermsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the two links take slots 1 and 2.
        sViewsWithIds.put(R.id.btn_term_of_use, 1);
        sViewsWithIds.put(R.id.btn_privacy, 2);
    }
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout from slot 0; the superclass constructor only receives the two TextViews.
     */
    private final LinearLayout mRoot;

    public ViewLoginFooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and two links.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLoginFooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts slot 2 (btn_privacy) before slot 1 (btn_term_of_use).
        super(bindingComponent, root, 0, ((TextView) bindings[2])
            , ((TextView) bindings[1]));
        mRoot = ((LinearLayout) bindings[0]);
        mRoot.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and asks for the first pass.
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
            // Stays true from construction until executeBindings() runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is kept.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does for this layout.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
