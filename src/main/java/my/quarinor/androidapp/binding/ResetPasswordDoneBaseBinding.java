/*
 * Holds the views of a reset-password-done screen: a root layout, an email text and a login
 * button. A subclass supplies them once through the constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ResetPasswordDoneBaseBinding extends ViewDataBinding {

    public final Button loginButton;
    public final LinearLayout rootLayout;
    public final TextView emailText;

    /**
     * Calls ViewDataBinding's constructor before storing the three final view references.
     */
    protected ResetPasswordDoneBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button loginButton, LinearLayout rootLayout, TextView emailText) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.rootLayout = rootLayout;
        this.emailText = emailText;
    }

}
