/*
 * Binds the notification-settings screen: a root layout, an app bar holding a toolbar include, and
 * one content include. Static tables declare four slots, which mapBindings fills. The private
 * constructor casts the slots and registers both includes as children. The dirty flag, guarded by
 * this object's lock, links invalidateAll, hasPendingBindings and executeBindings, and each of
 * them passes the call on to both includes.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

/**
 * The type Notification settings binding.
 */
public class NotificationSettingsBinding2 extends AppBarBaseBinding {

    /**
     * There are four slots: 0 is the content layout, 1 the app bar, 2 the toolbar and 3 the
     * view_notification_settings include.
     */
    private static final IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // view_notification_settings hangs off slot 0, the root, while toolbar_profile hangs off
        // slot 1, the app bar.
        sIncludes.setIncludes(0, new String[]{"view_notification_settings"}, new int[]{3}, new int[]{R.layout.view_notification_settings});
        sIncludes.setIncludes(1, new String[]{"toolbar_profile"}, new int[]{2}, new int[]{R.layout.toolbar_profile});
        // A null id table means no child view is located by id.
        sViewsWithIds = null;
    }

    private final LinearLayout contentLayout;

    private long mDirtyFlags = -1L;
    private final NotificationSettingsBaseBinding notificationSettingsInclude;
    private final ToolbarAskBinding toolbarInclude;

    public NotificationSettingsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]);
        // Clearing the tags on the app bar and content layout removes the markers mapBindings used
        // to find these views.
        appBar.setTag(null);
        contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        notificationSettingsInclude = (NotificationSettingsBaseBinding) bindings[3];
        setContainedBinding(notificationSettingsInclude);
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
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(notificationSettingsInclude);
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        // The own flag is set first, then each include is invalidated. requestRebind comes last,
        // so the scheduled pass finds every flag already raised.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbarInclude.invalidateAll();
        notificationSettingsInclude.invalidateAll();
        requestRebind();
    }


    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean hasPendingBindings() {
        // The method reports pending if this binding's flag is non-zero or if either include still
        // has work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (notificationSettingsInclude.hasPendingBindings()) {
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
