/*
 * Holds the views of a change-password form: the app bar, a save button, edit texts for the old,
 * new and confirm passwords, and error texts for the old and new passwords. Callers reach these
 * views through public final fields that a subclass fills.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ChangePasswordBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Button saveButton;
    public final EditText confirmPasswordEditText;
    public final EditText newPasswordEditText;
    public final EditText oldPasswordEditText;
    public final TextView newPasswordErrorText;
    public final TextView oldPasswordErrorText;

    /**
     * The subclass supplies every argument, cast from its mapped binding slots.
     * ChangePasswordBinding2 passes 0 as localFieldCount, so that screen observes no fields. Each
     * field is final and is assigned once, after the super call.
     */
    protected ChangePasswordBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Button saveButton, EditText confirmPasswordEditText, EditText newPasswordEditText, EditText oldPasswordEditText, TextView newPasswordErrorText, TextView oldPasswordErrorText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.saveButton = saveButton;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.newPasswordEditText = newPasswordEditText;
        this.oldPasswordEditText = oldPasswordEditText;
        this.newPasswordErrorText = newPasswordErrorText;
        this.oldPasswordErrorText = oldPasswordErrorText;
    }

}
