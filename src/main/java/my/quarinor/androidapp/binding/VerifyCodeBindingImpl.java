/*
 * Fills the verification screen from a 10-slot array: slot 0 is the scroll view root, 1 the inner
 * layout, 2 the included login footer, and 3 to 9 the inputs and buttons found by id. The footer
 * is observed as local field 0, so a whole-object change from it sets bit 0x1. invalidateAll sets
 * 0x2 and invalidates the footer too. Each pass clears the bits under the lock and runs the
 * footer's bindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import my.quarinor.androidapp.R;

public class VerifyCodeBindingImpl extends VerifyCodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The footer layout inside the inner layout (slot 1) is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"view_login_footer"}, new int[]{2}, new int[]{R.layout.view_login_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_code_1, 3);
        sViewsWithIds.put(R.id.et_code_2, 4);
        sViewsWithIds.put(R.id.et_code_3, 5);
        sViewsWithIds.put(R.id.et_code_4, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
        sViewsWithIds.put(R.id.btn_request, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public VerifyCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VerifyCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the footer; the four code inputs come from slots 3 to 6 in order.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (my.quarinor.androidapp.binding.TermsBaseBinding) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // scrollView is the root from slot 0, so its binding tag is cleared here.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value and the footer bit 0x1, since the full
                // rebind covers both.
                mDirtyFlags = 0x2L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((my.quarinor.androidapp.binding.TermsBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(my.quarinor.androidapp.binding.TermsBaseBinding Footer, int fieldId) {
        // Only the whole-object change id 0 marks the footer bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared together with the read so a change arriving during the pass sets bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.footerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
