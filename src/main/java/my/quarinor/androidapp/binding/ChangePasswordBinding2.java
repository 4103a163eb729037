/*
 * Binds the change-password screen, which has no variables or observed fields of its own. Static
 * tables describe nine binding slots, and mapBindings fills them from the inflated tree. The
 * private constructor casts the slots into the base fields and registers the toolbar binding as a
 * child. One dirty-flag word, guarded by this object's lock, ties invalidateAll,
 * hasPendingBindings and executeBindings together. Each of those methods also forwards to the
 * toolbar binding, so the include is rebound along with the screen.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class ChangePasswordBinding2 extends ChangePasswordBaseBinding {

    /**
     * There are nine slots: 0 is the root layout, 1 the app bar, 2 the toolbar include, and 3 to 8
     * the views found by id. The same count goes to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar_profile include sits inside slot 1, the app bar, and its binding is stored
        // in slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar_profile"}, new int[]{2}, new int[]{R.layout.toolbar_profile});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot. For example, et_old_password goes to slot 3, which
        // the constructor casts to oldPasswordEditText.
        sViewsWithIds.put(R.id.et_old_password, 3);
        sViewsWithIds.put(R.id.tv_old_password_error, 4);
        sViewsWithIds.put(R.id.et_new_password, 5);
        sViewsWithIds.put(R.id.tv_new_password_error, 6);
        sViewsWithIds.put(R.id.et_confirm_password, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    private final ToolbarAskBinding toolbarInclude;

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Button) bindings[8], (EditText) bindings[7],
                (EditText) bindings[5], (EditText) bindings[3], (TextView) bindings[6], (TextView) bindings[4]);
        this.appBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        toolbarInclude = (ToolbarAskBinding) bindings[2];
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        // Raises the dirty flag and schedules a rebind, so the screen and its toolbar are bound
        // once after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarInclude);
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }


    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Set variable boolean.
     *
     * @param variableId the variable id
     * @param object     the object
     * @return the boolean
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    /**
     * On field change boolean.
     *
     * @param localFieldId the local field id
     * @param value        the value
     * @param fieldId      the field id
     * @return the boolean
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

}
