/*
 * Binds the account-edit screen on top of LoginFormBinding. The public constructor resolves seven
 * view slots from the root through mapBindings. It passes slots 1 and 3–6 to the superclass and
 * keeps slot 0 (the root LinearLayout) and slot 2 (the included toolbar binding) for itself.
 * Construction ends in invalidateAll, which marks this binding dirty, invalidates the toolbar and
 * requests a rebind. executeBindings later clears that flag and rebinds the toolbar.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class AccountEditBinding extends LoginFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root container, 1 the app bar, 2 the included toolbar binding, and
        // 3–6 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar_profile include sits inside the view at slot 1, and its binding is stored at
        // slot 2, which the constructor casts to ToolbarAskBinding.
        sIncludes.setIncludes(1
            , new String[] {"toolbar_profile"},
            new int[] {2},
            new int[] {R.layout.toolbar_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_email, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
    }
    /**
     * Starts at -1 so all bits count as dirty until invalidateAll sets it; it is read and written
     * only inside synchronized blocks.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout containerLayout;
    private final ToolbarAskBinding toolbarBinding;

    public AccountEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to locate these views.
        this.appBar.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.toolbarBinding = (my.quarinor.androidapp.binding.ToolbarAskBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included toolbar is invalidated as well, so both bindings are redone on the next
        // pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means an invalidateAll that runs after this
            // point sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
