/*
 * Binds the code-entry layout: the root plus seven views found by id (title, four code fields,
 * confirm and request buttons) are collected into an eight-slot array and passed to the
 * CodeEntryBinding constructor. Nothing is observed or settable, so the dirty flag only drives
 * hasPendingBindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

/**
 * Binding implementation for the code entry layout. The layout declares no variables,
 * so executing the bindings only clears the dirty flags.
 */
public class ViewChangePhoneVerificationBindingImpl extends CodeEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array; slot 0 is kept for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_code_1, 2);
        sViewsWithIds.put(R.id.et_code_2, 3);
        sViewsWithIds.put(R.id.et_code_3, 4);
        sViewsWithIds.put(R.id.et_code_4, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
        sViewsWithIds.put(R.id.btn_request, 7);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    public ViewChangePhoneVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewChangePhoneVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base in its parameter order, not slot order: buttons 6 and 7, code
        // fields 2 to 5, root 0, title 1; any change to the id map needs matching casts here.
        super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[7], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since hasPendingBindings only compares with zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and its value is ignored, as there is no field to store it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and no change can request a rebind.
        return false;
    }
}
