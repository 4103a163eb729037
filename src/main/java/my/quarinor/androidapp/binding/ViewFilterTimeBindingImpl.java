/*
 * Binds a row of five time filter tabs, each a RelativeLayout button with an ImageView indicator,
 * and hands them to FilterTimeBinding together with the LinearLayout root. mapBindings first fills
 * an eleven-slot array: slot 0 gets the root and slots 1 to 10 follow sViewsWithIds. The private
 * constructor then casts the slots into the superclass, clears the root's tag, stores this binding
 * on the root and calls invalidateAll(). mDirtyFlags is shared by the three lifecycle methods
 * under the instance lock and tells hasPendingBindings() whether executeBindings() still has to
 * run.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import my.quarinor.androidapp.R;

/**
 * Binding implementation for the time filter tabs. The layout declares no variables,
 * so executing the bindings only clears the dirty flags.
 */
public class ViewFilterTimeBindingImpl extends FilterTimeBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each button takes an odd slot and its indicator the even slot after it, so btn_today is
        // 3 and iv_today is 4.
        sViewsWithIds.put(R.id.btn_time_all, 1);
        sViewsWithIds.put(R.id.iv_time_all, 2);
        sViewsWithIds.put(R.id.btn_today, 3);
        sViewsWithIds.put(R.id.iv_today, 4);
        sViewsWithIds.put(R.id.btn_this_week, 5);
        sViewsWithIds.put(R.id.iv_this_week, 6);
        sViewsWithIds.put(R.id.btn_this_month, 7);
        sViewsWithIds.put(R.id.iv_this_month, 8);
        sViewsWithIds.put(R.id.btn_this_year, 9);
        sViewsWithIds.put(R.id.iv_this_year, 10);
    }

    private long mDirtyFlags = -1L;

    public ViewFilterTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 covers the root at slot 0 plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewFilterTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons go in the superclass parameter order 7, 5, 9, 1, 3 (this_month, this_week,
        // this_year, time_all, today), then the icons in the matching order 8, 6, 10, 2, 4, then
        // the root. Swapping two slots of the same type would still compile but would bind the
        // wrong view.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[7], (RelativeLayout) bindings[5], (RelativeLayout) bindings[9], (RelativeLayout) bindings[1], (RelativeLayout) bindings[3], (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[10], (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[0]);
        // Clears the root's tag before setRootTag(root) stores this binding on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since the layout has no variables that need their own bits.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole binding pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, even though nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
