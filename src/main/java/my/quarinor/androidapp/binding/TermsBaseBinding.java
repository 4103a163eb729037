/*
 * Exposes two text views of one bound layout as public final fields, set once by the protected
 * constructor after ViewDataBinding gets the component, root and local field count.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TermsBaseBinding extends ViewDataBinding {
    protected TermsBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView privacyButton, TextView termOfUseButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyButton = privacyButton;
        this.termOfUseButton = termOfUseButton;
    }
    public final TextView privacyButton;
    public final TextView termOfUseButton;
}
