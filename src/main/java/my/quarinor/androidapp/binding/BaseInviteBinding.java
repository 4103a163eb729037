/*
 * Holds five public final view references for an invite screen, set once from the subclass
 * constructor and read by whatever code holds the binding.
 */
package my.quarinor.androidapp.binding;

import android.view.View;

public abstract class BaseInviteBinding extends android.databinding.ViewDataBinding {
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.EditText etInvitedEmail;
    public final android.widget.ImageView ivPaste;
    public final android.widget.TextView tvInvite;
    public final android.widget.RelativeLayout lytInvite;

    /**
     * Parameters begin with lytInvite, unlike the field order. A subclass must therefore pass the
     * relative layout first, the coordinator layout second, then the email field, paste image and
     * invite text.
     */
    protected BaseInviteBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.RelativeLayout lytInvite
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.widget.EditText etInvitedEmail
        , android.widget.ImageView ivPaste
        , android.widget.TextView tvInvite
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.lytInvite = lytInvite;
        this.coordinatorLayout = coordinatorLayout;
        this.etInvitedEmail = etInvitedEmail;
        this.ivPaste = ivPaste;
        this.tvInvite = tvInvite;
    }
}
