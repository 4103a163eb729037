/*
 * Holds the sign-up screen's views as final fields, so an activity can read the inputs, show
 * errors and handle clicks directly. A concrete binding passes all fourteen views to the
 * constructor. The footer arrives as its own binding and is registered as a child here, so it
 * follows this binding's lifecycle.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sign-up screen (activity_sign_up): name, email and password fields with their errors,
 * the platform choice, the register and login buttons and the login footer included. No
 * variables.
 */
public abstract class RegisterBinding extends ViewDataBinding {
    public final ImageButton btnClose;
    /**
     * btnLogin is a TextView and btnSelectPlatform is a LinearLayout, not buttons, so click
     * handling on them goes through the plain View API.
     */
    public final TextView btnLogin;
    public final Button btnRegister;
    public final LinearLayout btnSelectPlatform;
    public final EditText etEmail;
    public final EditText etName;
    /**
     * Only the password field is a TextInputEditText; the other two inputs are plain EditTexts.
     */
    public final TextInputEditText etPassword;
    public final TermsBaseBinding footerInclude;
    public final NestedScrollView scrollView;
    /**
     * Each error text pairs by name with an input or with the platform choice; nothing here shows
     * or hides them.
     */
    public final TextView tvEmailError;
    public final TextView tvNameError;
    public final TextView tvPasswordError;
    public final TextView tvPlatform;
    public final TextView tvPlatformError;

    protected RegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageButton btnClose
            , TextView btnLogin
            , Button btnRegister
            , LinearLayout btnSelectPlatform
            , EditText etEmail
            , EditText etName
            , TextInputEditText etPassword
            , TermsBaseBinding footerInclude
            , NestedScrollView scrollView
            , TextView tvEmailError
            , TextView tvNameError
            , TextView tvPasswordError
            , TextView tvPlatform
            , TextView tvPlatformError) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnSelectPlatform = btnSelectPlatform;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.footerInclude = footerInclude;
        // Registers the footer as a contained binding, which makes this binding its parent, so the
        // footer's rebind requests are routed through this one.
        setContainedBinding(this.footerInclude);
        this.scrollView = scrollView;
        this.tvEmailError = tvEmailError;
        this.tvNameError = tvNameError;
        this.tvPasswordError = tvPasswordError;
        this.tvPlatform = tvPlatform;
        this.tvPlatformError = tvPlatformError;
    }
}
