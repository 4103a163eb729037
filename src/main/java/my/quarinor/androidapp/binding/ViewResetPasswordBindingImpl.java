package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;

/**
 * The type Profile card binding.
 */
public class ViewResetPasswordBindingImpl extends ProfileCardBaseBinding {

    /**
     * This layout has no includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids take slots 1 to 5 after the root at 0, so mapBindings gets length 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_profile_picture, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_email, 3);
        sViewsWithIds.put(R.id.btn_continue, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    /**
     * All bits set, so the card is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new Profile card binding.
     *
     * @param bindingComponent the bindingComponent
     * @param view             the view
     */
    public ViewResetPasswordBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ViewResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel is slot 5, continue 4, picture 1, root 0, email 3, name 2, in the base
        // constructor's order.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[4], (RoundedImageView) bindings[1],
                (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        // Drops the tag mapBindings used to find the root in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the lock; there are no variables to push into the views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
            return false;
        }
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
        // Reports every variable as set without storing it.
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
