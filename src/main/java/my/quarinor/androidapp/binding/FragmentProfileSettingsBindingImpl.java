/*
 * Wraps a settings screen whose rows, icons and logout view are located by view id and handed to
 * ProfileStatsBinding. It has no variables or observed fields, so its binding pass only resets the
 * dirty flags.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentProfileSettingsBindingImpl extends ProfileStatsBinding {

    /**
     * No included layouts, so mapBindings fills the slots from the id map alone.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Ten slots: 0 is the scroll view root, and 1 to 9 are the ids listed here, passed on
        // below by these indices.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(my.quarinor.androidapp.R.id.btn_email_settings, 1);
        viewsWithIds.put(my.quarinor.androidapp.R.id.iv_email_setting, 2);
        viewsWithIds.put(my.quarinor.androidapp.R.id.btn_password_settings, 3);
        viewsWithIds.put(my.quarinor.androidapp.R.id.iv_password_setting, 4);
        viewsWithIds.put(my.quarinor.androidapp.R.id.btn_phone_settings, 5);
        viewsWithIds.put(my.quarinor.androidapp.R.id.iv_phone_setting, 6);
        viewsWithIds.put(my.quarinor.androidapp.R.id.btn_notification_settings, 7);
        viewsWithIds.put(my.quarinor.androidapp.R.id.iv_notification_setting, 8);
        viewsWithIds.put(my.quarinor.androidapp.R.id.btn_logout, 9);
    }

    // views
    private final NestedScrollView scrollView;

    public FragmentProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private FragmentProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileStatsBinding's constructor order; for example, bindings[9] is
        // btn_logout, cast to a TextView.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            );
        // This cast throws ClassCastException if the layout's root is not a NestedScrollView.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // dirtyFlags is declared at the end of the class; its initializer runs before this
                // constructor body, so this value is not overwritten afterwards.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, which makes hasPendingBindings false until the
            // next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
