/*
 * Fills the profile web screen from a 3-slot array: slot 0 is the root, slot 1 the included
 * toolbar, slot 2 the web view. The toolbar is observed as local field 0, and a whole-object
 * change from it sets bit 0x1. invalidateAll sets bit 0x2, and any set bit makes the binding
 * pending. Each pass clears the bits and runs only the toolbar's own bindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ProfileWebBindingImpl extends ProfileWebBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout included under the root goes to slot 1, which the constructor casts
        // to the ask-toolbar binding type.
        sIncludes.setIncludes(0, new String[]{"toolbar_profile"}, new int[]{1}, new int[]{my.quarinor.androidapp.R.layout.toolbar_profile});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.quarinor.androidapp.R.id.web_view, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ProfileWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, reserved for the toolbar include.
        super(bindingComponent, root, 1
            , (my.quarinor.androidapp.binding.ToolbarAskBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the toolbar bit 0x1, which the full rebind
                // covers anyway; it also replaces the field's all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; with a count of 1 no other id is registered.
                return onChangeToolbar((my.quarinor.androidapp.binding.ToolbarAskBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(my.quarinor.androidapp.binding.ToolbarAskBinding Toolbar, int fieldId) {
        // Only fieldId 0, the library's whole-object change id, marks the toolbar bit; specific
        // property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are cleared under the lock so a change arriving during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
