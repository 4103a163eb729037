package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

/**
 * The type Change phone input binding.
 */
public class ViewRegisterPhoneConfirmationBindingImpl extends ButtonPairBaseBinding {

    /**
     * No included layouts, so mapBindings resolves only the root and the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so slots run 1 to 3
        // and mapBindings is given length 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_number, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.btn_change, 3);
    }
    
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new Change phone input binding.
     *
     * @param bindingComponent the bindingComponent
     * @param view             the view
     */
    public ViewRegisterPhoneConfirmationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    
    private ViewRegisterPhoneConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the slots above: 3 is btn_change, 2 is btn_confirm, 0 the root, 1
        // tv_phone_number. Swapping the two Button slots still compiles and casts, but binds the
        // wrong buttons.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        buttonsRoot.setTag((Object) null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock. With no variables, clearing them is all this
        // binding does.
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
        // Ignores both arguments and reports every variable id as accepted.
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
        // Local field count is 0, so no observable field is tracked and nothing here triggers a
        // rebind.
        return false;
    }

}
