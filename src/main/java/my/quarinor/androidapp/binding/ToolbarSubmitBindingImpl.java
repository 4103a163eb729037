/*
 * Builds a ToolbarSubmitBinding from an inflated toolbar. mapBindings fills an array from the
 * id-to-slot table, and the private constructor casts the slots and passes them to the base class
 * before requesting a rebind. The dirty flag is the only state the methods share: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

/**
 * Binds toolbar_submit: finds the back button, the title and the submit button. No variables.
 */
public class ToolbarSubmitBindingImpl extends ToolbarSubmitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The numbers are array slots. Slot 0 is kept for the root, so the three views use 1 to 3,
        // and every number must equal a cast index below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_toolbar_back, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.btn_toolbar_submit, 3);
    }
    private final RelativeLayout mRoot;
    /**
     * -1 sets every bit, so hasPendingBindings returns true until executeBindings first clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ToolbarSubmitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array needs 4 entries: the root and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base order back, submit, title. Slot 3 (submit) therefore comes
        // before slot 2 (title), and it must be a Button in the layout or the cast throws.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[3]
            , (TextView) bindings[2]);
        // Slot 0 is the root and must be a RelativeLayout.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Called only after every field is set, so the requested rebind never sees a partly built
        // object.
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
        // There are no cases because the local field count is 0, so no field can report a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step so an invalidateAll on another thread
        // is kept. Nothing is bound to the views afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
