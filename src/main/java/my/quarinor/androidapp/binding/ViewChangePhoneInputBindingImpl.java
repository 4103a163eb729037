/*
 * Builds a PhoneSettingsBinding from a phone input layout. mapBindings fills an array from the
 * id-to-slot table, and the private constructor casts six slots to their widget types and passes
 * them to the base class in its parameter order, not slot order. It then requests a rebind. The
 * dirty flag is the state the methods share: invalidateAll sets it, hasPendingBindings tests it
 * and executeBindings clears it, all under the object's lock.
 */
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
 * Binds view_change_phone_input: finds the phone number shown, the country code picker, the
 * number field and the save button. No variables.
 */
public class ViewChangePhoneInputBindingImpl extends PhoneSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The values are slots in the array, not ids. Slot 0 is the root, so the six views use 1
        // to 6, and each number must match a cast index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.btn_country_code, 2);
        sViewsWithIds.put(R.id.iv_flag, 3);
        sViewsWithIds.put(R.id.tv_phone_code, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
    }
    private final LinearLayout mRoot;
    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ViewChangePhoneInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus six mapped ids, in slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewChangePhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order decides the argument order. Slot 2 (btn_country_code) comes
        // first and must be a LinearLayout. It is followed by slot 6 (btn_save, a Button), slot 5
        // (et_phone), slot 3 (iv_flag), slot 1 (tv_phone) and slot 4 (tv_phone_code). tv_phone and
        // tv_phone_code are both TextViews, so swapping those two slots would compile unnoticed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (Button) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]);
        // Slot 0 is the root and must be a LinearLayout.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The flag is set and a rebind requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because the local field count is 0, so nothing observed can request a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags together under the lock keeps an invalidateAll from
        // another thread from being wiped out. No view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
