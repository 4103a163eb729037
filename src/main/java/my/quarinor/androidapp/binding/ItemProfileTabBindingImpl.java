/*
 * Holds the views of a profile tab row without binding any data to them. The title TextView is
 * found by id and handed to TextBaseBinding, and executeBindings only clears the dirty bits.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class ItemProfileTabBindingImpl extends TextBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // tv_title carries no binding expression, so it is mapped by id into slot 1 of the 2-slot
        // bindings array; the root layout fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    
    private final RelativeLayout rootLayout;
    
    private long mDirtyFlags = -1L;
    
    public ItemProfileTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    private ItemProfileTabBindingImpl(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Zero observable slots: no object is ever registered for change notices, so onFieldChange
        // has nothing to dispatch and returns false.
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings report true until executeBindings has run once
            // and reset the flags to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
