/*
 * Binds the branding view: mapBindings collects the root and three id-tagged views into four
 * slots, and the private constructor casts them into the base fields. No variable or observed
 * field exists, so the dirty word only tracks whether a pass is pending, and executeBindings()
 * just clears it.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressWarnings("unchecked")
public class ViewBrandingBindingImpl extends ViewBrandingBinding  {

    // views
    private final RelativeLayout mRootView;

    public ViewBrandingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses the static tables declared at the end of the class. Static initialization finishes
        // before any constructor runs, so their position does not matter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBrandingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is tv_description and slot 2 is tv_title, so the casts swap order to match the
        // base parameters.
        super(bindingComponent, root, 0
            , (my.quarinor.androidapp.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone keeps hasPendingBindings() true until the next pass.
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
        // Every id reports true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Null means the layout has no included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.quarinor.androidapp.R.id.iv_branding, 1);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.tv_title, 2);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.tv_description, 3);
    }

}
