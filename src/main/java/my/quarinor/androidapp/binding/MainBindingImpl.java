/*
 * Concrete main-screen binding with no variables or observed fields. The public constructor maps
 * the layout into a 5-slot array, and the private one casts slots 1 to 4 into the base fields and
 * keeps slot 0 as the root CoordinatorLayout. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag long under the instance lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

public class MainBindingImpl extends MainBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.home_container, 1);
        viewsWithIds.put(R.id.notification_container, 2);
        viewsWithIds.put(R.id.profile_container, 3);
        // bottom_navigation is stored at 4, which is why bindings[4] is the first view argument
        // passed to super even though it is the last id listed.
        viewsWithIds.put(R.id.bottom_navigation, 4);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.BottomNavigationView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // binding.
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
                // Any non-zero flag counts as pending. Once executeBindings zeroes the flags, this
                // returns false until invalidateAll sets them again.
                return true;
            }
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
