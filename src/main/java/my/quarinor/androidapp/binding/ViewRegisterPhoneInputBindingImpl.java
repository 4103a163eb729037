package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

/**
 * The type Phone sms binding.
 */
public class ViewRegisterPhoneInputBindingImpl extends PhoneSmsBaseBinding {

    /**
     * No includes, so every slot after 0 comes from the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six ids take slots 1 to 6, with the root in slot 0, so the array length is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_country_code, 1);
        sViewsWithIds.put(R.id.iv_flag, 2);
        sViewsWithIds.put(R.id.tv_phone_code, 3);
        sViewsWithIds.put(R.id.iv_account_setting, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.btn_send_sms, 6);
    }

    /**
     * All bits set at start keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new Phone sms binding.
     *
     * @param bindingComponent the bindingComponent
     * @param view             the view
     */
    public ViewRegisterPhoneInputBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ViewRegisterPhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must follow the base constructor: country code 1, send button 6, phone field 5,
        // account image 4, flag 2, root 0, phone code 3.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (Button) bindings[6], (EditText) bindings[5],
                (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3]);
        // Clears the root tag once mapBindings has used it to find slot 0.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. No variables exist, so no views are updated here.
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
        // Accepts any variable id and drops the object.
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
