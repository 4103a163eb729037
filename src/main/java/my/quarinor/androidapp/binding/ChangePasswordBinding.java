/*
 * Abstract binding that exposes the password dialog's five views as public final fields, set once
 * in the constructor; it has no variables, so reading the entered passwords is left to the code
 * that holds the binding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The change-password dialog (dialog_change_password): old, new and confirmed password fields
 * and the discard and save buttons.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
    public final Button btnDiscard;
    public final Button btnSave;
    public final EditText etConfirmPassword;
    public final EditText etNewPassword;
    public final EditText etOldPassword;

    /**
     * Three EditText parameters arrive together, so their order must match the caller's or the
     * old, new and confirm fields get swapped.
     */
    protected ChangePasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnDiscard
            , Button btnSave
            , EditText etConfirmPassword
            , EditText etNewPassword
            , EditText etOldPassword) {
        super(bindingComponent, root, localFieldCount);
        this.btnDiscard = btnDiscard;
        this.btnSave = btnSave;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
    }
}
