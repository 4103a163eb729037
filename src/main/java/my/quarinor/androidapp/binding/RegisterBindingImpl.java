/*
 * Binds the registration form through a 15-slot array that supplies the scroll view root, an inner
 * layout, the included login footer, and the form's inputs, error texts and buttons by id. The
 * footer is both a contained binding and local field 0, so its whole-object changes set bit 0x1
 * here. invalidateAll sets 0x2 and also invalidates the footer. hasPendingBindings reports this
 * binding's bits or the footer's pending state, and each pass clears the bits and runs the
 * footer's bindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import my.quarinor.androidapp.R;

public class RegisterBindingImpl extends RegisterBinding  {

    /**
     * Slots: 0 is the scroll view root, 1 the inner layout, 2 the footer include, and 3 through 14
     * the id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The footer layout sits inside the inner layout (slot 1) and is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"view_login_footer"}, new int[]{2}, new int[]{R.layout.view_login_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_name_error, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.tv_email_error, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.tv_password_error, 8);
        sViewsWithIds.put(R.id.btn_select_platform, 9);
        sViewsWithIds.put(R.id.tv_platform, 10);
        sViewsWithIds.put(R.id.tv_platform_error, 11);
        sViewsWithIds.put(R.id.btn_register, 12);
        sViewsWithIds.put(R.id.btn_login, 13);
        sViewsWithIds.put(R.id.btn_close, 14);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public RegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example the close
        // button, slot 14, comes first. The local field count of 1 is for the footer.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[7]
            , (my.quarinor.androidapp.binding.TermsBaseBinding) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // scrollView is the root from slot 0, so its binding tag is cleared along with the inner
        // layout's.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and replaces the all-ones initial value; 0x1 is the
                // footer-change bit set in onChangeFooter.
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
        // fieldId 0 is the whole-object change id; specific property ids of the footer return
        // false and mark nothing.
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
        // Taken under the lock so that changes arriving during the pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.footerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
