/*
 * Binds the notification badge layout, handing its count TextView to the parent and keeping the
 * LinearLayout root privately. The constructor maps a two-slot array, tags the root and calls
 * invalidateAll, which sets mDirtyFlags under the object's lock and requests a rebind.
 * hasPendingBindings reports that flag and executeBindings clears it. No views are updated.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class ViewNotificationBadgeBindingImpl extends NotificationBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The count text is the only listed id, so it takes slot 1.
        sViewsWithIds.put(R.id.tv_notification_count, 1);
    }
    /**
     * Starts at -1, so the binding is pending until the constructor's invalidateAll sets it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public ViewNotificationBadgeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the count text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNotificationBadgeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange never matches a field.
        super(bindingComponent, root, 0, ((TextView) bindings[1]));
        // Slot 0 is the layout root. It stays private because the parent has no field for it.
        mRoot = ((LinearLayout) bindings[0]);
        // Clear its layout tag before setRootTag stores this binding on the same view.
        mRoot.setTag(null);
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
        // Accepts every id and drops the value, since no variable is declared.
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
            // Zeroing under the lock pairs with hasPendingBindings' locked read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
