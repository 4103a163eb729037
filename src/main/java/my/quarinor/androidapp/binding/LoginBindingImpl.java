/*
 * Binds the login form layout and hands its views to LoginLayoutBinding's public fields. Those
 * views are the scroll view, container, email and password fields with their error texts, three
 * buttons, a close button and two included layouts. The two included bindings, the social row and
 * the footer, are the only children. Their whole-object changes set bits 0x1 and 0x2 of a
 * synchronized dirty mask, and invalidateAll sets 0x4. executeBindings clears the mask and runs
 * both children.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class LoginBindingImpl extends LoginLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are twelve slots: 0 is the scroll view, 1 the container, 2 and 3 the social and
        // footer includes inside the container, and 4 to 11 the views found by id.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(
                1, new String[] {"view_login_horizontal_social", "view_login_footer"},
                new int[] { 2, 3},
                new int[] { R.layout.view_login_horizontal_social, R.layout.view_login_footer});
        viewsWithIds = new SparseIntArray();
        // The id slots are, in order: 4 email, 5 email error, 6 password, 7 password error, 8
        // login, 9 forgot password, 10 register, 11 close.
        viewsWithIds.put(R.id.et_email, 4);
        viewsWithIds.put(R.id.tv_email_error, 5);
        viewsWithIds.put(R.id.et_password, 6);
        viewsWithIds.put(R.id.tv_password_error, 7);
        viewsWithIds.put(R.id.btn_login, 8);
        viewsWithIds.put(R.id.btn_forgot_password, 9);
        viewsWithIds.put(R.id.btn_register, 10);
        viewsWithIds.put(R.id.btn_close, 11);
    }
    // views
    private final LinearLayout container;
    // pending rebind flags
    private long dirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow LoginLayoutBinding's parameter order, not slot order, so slot 11
        // comes first as the close button and slot 7 last as the password error text. A wrong
        // index either fails with ClassCastException or quietly binds the wrong view of the same
        // type.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[11]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (TextView) bindings[10]
            , (EditText) bindings[4]
            , (TextInputEditText) bindings[6]
            , (TermsBaseBinding) bindings[3]
            , (SocialLoginBaseBinding) bindings[2]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Queues the first full bind of both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces any partial bits with 0x4.
                dirtyFlags = 0x4L;
        }
        socialView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock; either one with pending work makes the whole
        // binding pending.
        if (socialView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 routes to the social row and 1 to the footer; other ids return false.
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
                    // Only field id 0, a change of the whole included binding, sets bit 0x1.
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
                    // The same rule holds for the footer, which uses bit 0x2.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a change flagged while the
            // children run is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(socialView);
        executeBindingsOn(footerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
// no variables to set
        return variableSet;
    }

}
