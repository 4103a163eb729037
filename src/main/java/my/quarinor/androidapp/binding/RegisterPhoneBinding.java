/*
 * Binds the phone-registration screen, which has no variables and no view data of its own; its job
 * is to own three included section bindings and keep them in step. mapBindings fills six slots,
 * and the private constructor wires them into the base fields. invalidateAll, hasPendingBindings
 * and executeBindings each fan out to all three children. Changes a child reports through
 * onFieldChange set that child's bit in dirtyFlags.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class RegisterPhoneBinding extends BaseRegisterPhoneBinding {

    /**
     * Slot 1, the root content layout, includes three layouts into slots 2, 3 and 4. Slot 5 is the
     * close button, taken from VIEW_IDS.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES; static { INCLUDES = new ViewDataBinding.IncludedLayouts(6); INCLUDES.setIncludes(1, new String[] {"view_register_phone_input", "view_register_phone_confirmation", "view_login_footer"}, new int[] { 2, 3, 4}, new int[] { R.layout.view_register_phone_input, R.layout.view_register_phone_confirmation, R.layout.view_login_footer }); }

    private static final SparseIntArray VIEW_IDS; static { VIEW_IDS = new SparseIntArray(); VIEW_IDS.put(R.id.btn_close, 5); }

    private long dirtyFlags = -1L;

    private final LinearLayout rootContent;


    public RegisterPhoneBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    private RegisterPhoneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count is 3, one per onFieldChange case. Casts follow the base
        // constructor order: btnClose from slot 5, then the included bindings from slots 4, 3 and
        // 2, then the root scroll view from slot 0.
        super(bindingComponent, view, 3, (android.widget.ImageButton) bindings[5], (my.quarinor.androidapp.binding.TermsBaseBinding) bindings[4], (my.quarinor.androidapp.binding.ButtonPairBaseBinding) bindings[3], (my.quarinor.androidapp.binding.PhoneSmsBaseBinding) bindings[2], (android.support.v4.widget.NestedScrollView) bindings[0]);
        this.rootContent = (LinearLayout) bindings[1];
        this.rootContent.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full invalidation. Bits 0x1, 0x2 and 0x4 belong to the footer,
                // confirmation and input children.
                this.dirtyFlags = 0x8L;
        }
        this.loginFooter.invalidateAll();
        this.registerPhoneConfirmation.invalidateAll();
        this.registerPhoneInputSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole screen report pending, even when this
        // binding's own flags are zero.
        if (this.loginFooter.hasPendingBindings()) {
            return true;
        }
        if (this.registerPhoneConfirmation.hasPendingBindings()) {
            return true;
        }
        if (this.registerPhoneInputSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the login footer, 1 the confirmation and 2 the input section; any other id
        // is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginFooter((my.quarinor.androidapp.binding.PhoneSmsBaseBinding) object, fieldId);
            case 1 :
                return onChangeRegisterPhoneConfirmation((my.quarinor.androidapp.binding.ButtonPairBaseBinding) object, fieldId);
            case 2 :
                return onChangeRegisterPhoneInput((my.quarinor.androidapp.binding.TermsBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginFooter(my.quarinor.androidapp.binding.PhoneSmsBaseBinding LoginFooter, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to request a rebind. Other ids leave the
        // flags alone, and the two handlers below work the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPhoneConfirmation(my.quarinor.androidapp.binding.ButtonPairBaseBinding RegisterPhoneConfirmation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPhoneInput(my.quarinor.androidapp.binding.TermsBaseBinding RegisterPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Each pass clears the flags and then executes all three children in this order, whichever
        // bit was set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(loginFooter);
        executeBindingsOn(registerPhoneConfirmation);
        executeBindingsOn(registerPhoneInputSection);
    }
}
