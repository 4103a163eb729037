/*
 * Abstract base that exposes the login screen's views as public final fields, so callers read them
 * without lookups. A subclass maps the view tree and passes each view in. The two included-layout
 * bindings are registered as children of this binding, and the rest are plain views. The local
 * field count goes to ViewDataBinding unchanged.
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
import android.widget.TextView;

public abstract class LoginLayoutBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final Button forgotPasswordButton;
    public final Button loginButton;
    public final TextView registerButton;
    /**
     * emailField is a plain EditText while passwordField is a TextInputEditText, so the subclass's
     * casts must match these types.
     */
    public final EditText emailField;
    public final TextInputEditText passwordField;
    public final TermsBaseBinding footerView;
    public final SocialLoginBaseBinding socialView;
    public final NestedScrollView scrollView;
    public final TextView emailErrorText;
    public final TextView passwordErrorText;

    protected LoginLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , Button forgotPasswordButton
        , Button loginButton
        , TextView registerButton
        , EditText emailField
        , TextInputEditText passwordField
        , TermsBaseBinding footerView
        , SocialLoginBaseBinding socialView
        , NestedScrollView scrollView
        , TextView emailErrorText
        , TextView passwordErrorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.footerView = footerView;
        // Only the two included bindings are registered as contained; the buttons, fields and
        // texts need no registration.
        setContainedBinding(this.footerView);
        this.socialView = socialView;
        setContainedBinding(this.socialView);
        this.scrollView = scrollView;
        this.emailErrorText = emailErrorText;
        this.passwordErrorText = passwordErrorText;
    }
}
