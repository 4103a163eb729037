/*
 * Binds the anonymous-post layout, a root and one switch image. mapBindings fills a 2-slot array
 * with the root at 0 and the switch at 1, and the base receives both. One lock-guarded dirty flag
 * tracks pending rebinds between invalidateAll and executeBindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import my.quarinor.androidapp.R;

public class ViewPostAnonymousBindingImpl extends AnonSwitchBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_anon_switch, 1);
    }
    /**
     * Set to -1 so every bit is on and hasPendingBindings is true from construction. invalidateAll
     * then sets it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewPostAnonymousBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPostAnonymousBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ImageView) bindings[1])
            , ((RelativeLayout) bindings[0]));
        // Clears anonRoot's tag before setRootTag records this binding on the root view.
        anonRoot.setTag(null);
        setRootTag(root);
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
        // The switch has no cases, so every field change returns false and none of them triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
