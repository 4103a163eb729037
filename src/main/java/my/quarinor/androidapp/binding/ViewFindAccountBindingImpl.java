/*
 * Binds the account-search layout and passes five views to ButtonPairBinding: a root LinearLayout,
 * an email EditText, a LinearLayout for the no-result message and two Buttons. mapBindings fills a
 * five-slot array from sViewsWithIds, and the private constructor casts the slots, clears the tag
 * on firstContainer, stores the binding on the root and marks it dirty. No variables are bound, so
 * mDirtyFlags is the only state; it is guarded by the instance lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class ViewFindAccountBindingImpl extends ButtonPairBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.et_email, 1);
        sViewsWithIds.put(R.id.lyt_no_result_error, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.btn_find_account_login, 4);
    }
    private long mDirtyFlags = -1L;

    public ViewFindAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 = the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFindAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 4 (btn_find_account_login), 3
        // (btn_search), 1 (et_email), 0 (root), 2 (lyt_no_result_error).
        super(bindingComponent, root, 0, ((Button) bindings[4])
            , ((Button) bindings[3])
            , ((EditText) bindings[1])
            , ((LinearLayout) bindings[0])
            , ((LinearLayout) bindings[2]));
        firstContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is released before the false return; the answer is the same either way.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 local fields, so no id reaches a case and every change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags clears the pending state; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
