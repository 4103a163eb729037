/*
 * Binds the horizontal row of three social login buttons, each a RelativeLayout, into
 * SocialLoginBaseBinding and keeps the LinearLayout root itself. The public constructor maps four
 * slots with the root at 0. The private one casts the buttons in superclass order, clears the root
 * tag, stores this binding on the root and calls invalidateAll(). No variables exist, so the
 * lifecycle methods only move mDirtyFlags between 1 and 0 under the instance lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import my.quarinor.androidapp.R;

public class ViewLoginHorizontalSocialBindingImpl extends SocialLoginBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Buttons take slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_facebook, 1);
        sViewsWithIds.put(R.id.btn_twitter, 2);
        sViewsWithIds.put(R.id.btn_google, 3);
    }
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout from slot 0, kept here because the superclass is only given the buttons.
     */
    private final LinearLayout mRoot;

    public ViewLoginHorizontalSocialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLoginHorizontalSocialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slot 1 (btn_facebook), 3 (btn_google), 2 (btn_twitter).
        super(bindingComponent, root, 0, ((RelativeLayout) bindings[1])
            , ((RelativeLayout) bindings[3])
            , ((RelativeLayout) bindings[2]));
        mRoot = ((LinearLayout) bindings[0]);
        mRoot.setTag(null);
        setRootTag(root);
        // Turns the initial -1 into 1 and requests a rebind.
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
            // True until executeBindings() zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing a value.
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
            // Zeroing the flags completes the pass; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
