/*
 * Binds a contact form of name, email and phone edit texts under a LinearLayout root. mapBindings
 * fills a 4-slot array: slot 0 holds the root and slots 1 to 3 hold the fields in the order of the
 * put calls. The base constructor takes them in its own order. A dirty flag guarded by the
 * instance lock records whether a rebind is pending; invalidateAll sets it and executeBindings
 * clears it.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class ViewReportNonLoginBindingImpl extends EditFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
    }

    private long mDirtyFlags = -1L;

    public ViewReportNonLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ViewReportNonLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order: email (2) goes first, then name (1), then phone
        // (3). An index changed here must follow the matching put call.
        super(bindingComponent, root, 0, (EditText) bindings[2], (EditText) bindings[1], (EditText) bindings[3],
                (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing happen in one locked block, so an invalidateAll on another
            // thread lands either before the read or after the reset.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Set variable boolean.
     *
     * @param variableId the variable id
     * @param object     the object
     * @return the boolean
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    /**
     * On field change boolean.
     *
     * @param localFieldId the local field id
     * @param value        the value
     * @param fieldId      the field id
     * @return the boolean
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

}
