/*
 * Binds the row of three social follow buttons into ImageButtonsBaseBinding, keeping the
 * LinearLayout root in its own field. The public constructor maps four slots, with the root at 0
 * and the ImageButtons at 1 to 3. The private constructor casts them, clears the root's tag,
 * stores the binding on the root and calls invalidateAll(). mDirtyFlags is the only state, shared
 * under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class ViewFollowUsBindingImpl extends ImageButtonsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Buttons take slots 1 to 3 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.follow_us_facebook, 1);
        sViewsWithIds.put(R.id.follow_us_twitter, 2);
        sViewsWithIds.put(R.id.follow_us_instagram, 3);
    }
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout from slot 0, held here because the superclass constructor receives only
     * the three buttons.
     */
    private final LinearLayout mRoot;

    public ViewFollowUsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFollowUsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order is slot 1 (facebook), 3 (instagram), 2 (twitter), not the
        // order in which the ids were registered.
        super(bindingComponent, root, 0, ((ImageButton) bindings[1])
            , ((ImageButton) bindings[3])
            , ((ImageButton) bindings[2]));
        mRoot = ((LinearLayout) bindings[0]);
        mRoot.setTag(null);
        setRootTag(root);
        // Turns the initial -1 into 1 and requests the first pass.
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
            // True from construction until the first executeBindings() run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so the switch matches nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags ends the pass; there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
