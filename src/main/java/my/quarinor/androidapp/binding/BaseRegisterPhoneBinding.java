/*
 * Holds the phone-registration screen's close button, scroll view and three included section
 * bindings, all set once by a subclass constructor.
 */
package my.quarinor.androidapp.binding;

import android.view.View;

public abstract class BaseRegisterPhoneBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageButton btnClose;
    public final my.quarinor.androidapp.binding.PhoneSmsBaseBinding loginFooter;
    public final my.quarinor.androidapp.binding.ButtonPairBaseBinding registerPhoneConfirmation;
    public final my.quarinor.androidapp.binding.TermsBaseBinding registerPhoneInputSection;
    public final android.support.v4.widget.NestedScrollView scrollView;

    /**
     * Parameter order is input section, confirmation, footer, which is the reverse of the field
     * order for those three. Callers must pass them in this order.
     */
    protected BaseRegisterPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.ImageButton btnClose
        , my.quarinor.androidapp.binding.TermsBaseBinding registerPhoneInputSection
        , my.quarinor.androidapp.binding.ButtonPairBaseBinding registerPhoneConfirmation
        , my.quarinor.androidapp.binding.PhoneSmsBaseBinding loginFooter
        , android.support.v4.widget.NestedScrollView scrollView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnClose = btnClose;
        this.registerPhoneInputSection = registerPhoneInputSection;
        // Each included binding is attached with setContainedBinding right after assignment, so
        // its rebind requests go through this binding. The close button and scroll view are plain
        // views and need no such step.
        setContainedBinding(this.registerPhoneInputSection);
        this.registerPhoneConfirmation = registerPhoneConfirmation;
        setContainedBinding(this.registerPhoneConfirmation);
        this.loginFooter = loginFooter;
        setContainedBinding(this.loginFooter);
        this.scrollView = scrollView;
    }
}
