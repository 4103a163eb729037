/*
 * Binds the change-phone screen: a root layout, an app bar holding a toolbar include, and two
 * content includes for phone input and code verification. Static tables declare five slots, and
 * mapBindings fills them from the inflated tree. The private constructor casts each include and
 * registers it as a child. The dirty flag is shared under this object's lock by invalidateAll,
 * hasPendingBindings and executeBindings. Each of those methods also forwards to all three
 * includes, so no include is left stale when the screen rebinds.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class ChangePhoneBinding extends AppBarBaseBinding {

    /**
     * There are five slots: 0 is the root layout, 1 the app bar, 2 the toolbar, 3 the phone-input
     * include and 4 the verification include.
     */
    private static final IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"toolbar_profile"}, new int[]{2}, new int[]{R.layout.toolbar_profile});
        // Both content layouts are included directly in slot 0, the root. Their bindings land in
        // slots 3 and 4, in the order the names are listed.
        sIncludes.setIncludes(0, new String[]{"view_change_phone_input", "view_change_phone_verification"}, new int[]{3, 4},
                new int[]{R.layout.view_change_phone_input, R.layout.view_change_phone_verification});
        // No views are looked up by id, so only tagged views and includes are mapped.
        sViewsWithIds = null;
    }

    private final PhoneSettingsBinding changePhoneInputInclude;

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ToolbarAskBinding toolbarInclude;
    private final CodeEntryBinding verificationInclude;

    public ChangePhoneBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]);
        this.appBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each include is registered with setContainedBinding right after it is cast, which lets
        // it rebind through this parent.
        changePhoneInputInclude = (PhoneSettingsBinding) bindings[3];
        setContainedBinding(changePhoneInputInclude);
        verificationInclude = (CodeEntryBinding) bindings[4];
        setContainedBinding(verificationInclude);
        toolbarInclude = (ToolbarAskBinding) bindings[2];
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Children run in a fixed order: the toolbar first, then the input view, then the
        // verification view.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(changePhoneInputInclude);
        executeBindingsOn(verificationInclude);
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
        changePhoneInputInclude.invalidateAll();
        verificationInclude.invalidateAll();
        requestRebind();
    }


    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean hasPendingBindings() {
        // The dirty flag is checked under the lock first, then each include in turn. The first one
        // found pending returns true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (changePhoneInputInclude.hasPendingBindings()) {
            return true;
        }
        if (verificationInclude.hasPendingBindings()) {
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
