/*
 * Ties a layout's fourteen id-tagged views to typed fields and keeps a dirty-flag word for them.
 * The public constructor calls mapBindings to collect the views into a 15-slot array. The private
 * constructor casts each slot and hands it to ActivityMainBindingBase, clears the root's tag,
 * stores itself on the root and calls invalidateAll(). No variable or observed field feeds any
 * view, so later passes only take and clear the flags that hasPendingBindings() reads under the
 * object lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import my.quarinor.androidapp.R;

@SuppressWarnings("unchecked")
public class ActivityMainBinding extends ActivityMainBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * table fills 1 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_toolbar_logo, 5);
        sViewsWithIds.put(R.id.lyt_toolbar_search, 6);
        sViewsWithIds.put(R.id.iv_toolbar_search, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.view_toolbar_separator, 9);
        sViewsWithIds.put(R.id.lyt_toolbar_language, 10);
        sViewsWithIds.put(R.id.iv_toolbar_flag, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.btn_toolbar_ask, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
    }
    // views
    private final RelativeLayout mRootView;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot in sViewsWithIds, which covers the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast takes the slot sViewsWithIds gave
        // that id: app_bar was put at 2, so bindings[2] becomes the AppBarLayout argument. The
        // argument order must match the base constructor's parameters, not the slot order.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (my.quarinor.androidapp.ui.view.AspectRatioImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[12]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (my.quarinor.androidapp.ui.view.LockableViewPager) bindings[14]
            , (android.view.View) bindings[9]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone is enough to keep hasPendingBindings() true until the next pass.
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
        // No variable is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. No view is set from them, so a pass only
        // resets what hasPendingBindings() reports.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
