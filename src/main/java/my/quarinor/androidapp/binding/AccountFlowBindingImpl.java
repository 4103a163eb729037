/*
 * Binds a scrolling account-flow layout whose container holds five included sub-layouts and a
 * close button, and keeps those child bindings in step with this one. A dirty-flag mask, guarded
 * by synchronizing on this object, records what needs rebinding. Field-change callbacks for local
 * fields 0 and 1 set bits 0x1 and 0x2, and invalidateAll sets 0x4. The constructor maps the view
 * tree once, registers the children, then invalidates everything. The first executeBindings pass
 * then clears the mask and runs each child's pending bindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class AccountFlowBindingImpl extends NestedScrollBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The size 8 matches the bindings array mapped below: slot 0 is the root scroll view, 1
        // the container, 2 to 6 the five includes and 7 the close button.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The five layouts are included inside the view at slot 1, and their bindings land in
        // slots 2 to 6 in the listed order, so slot 5 is the social row and slot 6 the footer.
        includes.setIncludes(
                1, new String[] {"view_find_account", "view_reset_password", "view_reset_password_done", "view_login_horizontal_social", "view_login_footer"},
                new int[] { 2, 3, 4, 5, 6},
                new int[] { R.layout.view_find_account, R.layout.view_reset_password, R.layout.view_reset_password_done, R.layout.view_login_horizontal_social, R.layout.view_login_footer});
        viewsWithIds = new SparseIntArray();
        // The close button is found by id rather than by tag and goes to slot 7.
        viewsWithIds.put(R.id.btn_close, 7);
    }
    // views
    private final LinearLayout container;
    private final ButtonPairBinding findAccountView;
    private final ProfileCardBaseBinding resetPasswordView;
    private final ResetPasswordDoneBaseBinding resetPasswordDoneView;
    // pending rebind flags
    private long dirtyFlags = -1L;

    public AccountFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an 8-slot array from the two tables
        // above; the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private AccountFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields that onFieldChange tells apart, ids 0 and 1.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[7]
            , (TermsBaseBinding) bindings[6]
            , (SocialLoginBaseBinding) bindings[5]
            , (NestedScrollView) bindings[0]
            );
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.findAccountView = (ButtonPairBinding) bindings[2];
        // Marks this binding as the container of each included binding.
        setContainedBinding(this.findAccountView);
        this.resetPasswordView = (ProfileCardBaseBinding) bindings[3];
        setContainedBinding(this.resetPasswordView);
        this.resetPasswordDoneView = (ResetPasswordDoneBaseBinding) bindings[4];
        setContainedBinding(this.resetPasswordDoneView);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass binds every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than OR-ing into it; 0x4 stands for a full rebind and
                // keeps hasPendingBindings true until executeBindings clears it.
                dirtyFlags = 0x4L;
        }
        findAccountView.invalidateAll();
        resetPasswordView.invalidateAll();
        resetPasswordDoneView.invalidateAll();
        // noticeBinding and actionBarBinding belong to the base class and are invalidated along
        // with the three children held here.
        noticeBinding.invalidateAll();
        actionBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked under the lock, then each child is asked outside
            // it, and the first child with pending work ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (findAccountView.hasPendingBindings()) {
            return true;
        }
        if (resetPasswordView.hasPendingBindings()) {
            return true;
        }
        if (resetPasswordDoneView.hasPendingBindings()) {
            return true;
        }
        if (noticeBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to the social view binding and 1 to the footer binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialView((SocialLoginBaseBinding) object, fieldId);
            case 1 :
                return onChangeFooterView((TermsBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialView(SocialLoginBaseBinding object, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the social row; returning true tells the caller that a rebind
                    // is needed.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterView(TermsBaseBinding object, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks the footer; any field id other than 0 returns false and leaves
                    // the mask alone.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a flag set after this point stays
        // set and asks for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each child runs its own pending bindings, in the same order that invalidateAll uses.
        executeBindingsOn(findAccountView);
        executeBindingsOn(resetPasswordView);
        executeBindingsOn(resetPasswordDoneView);
        executeBindingsOn(noticeBinding);
        executeBindingsOn(actionBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
// no variables to set
        return variableSet;
    }

}
