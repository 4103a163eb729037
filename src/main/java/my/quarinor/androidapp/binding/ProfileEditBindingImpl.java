/*
 * Wires the profile form into a ProfileEditBinding. mapBindings walks the layout and fills an
 * eighteen-slot array: slot 0 with the root, and slots 1 to 17 with the views in the id map. The
 * constructor casts each slot to its view type and passes it on. There are no variables or
 * observed fields, so a binding pass only clears the dirty flag.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

/**
 * Binds fragment_about_profile: finds the profile form's fields, pickers and buttons. No
 * variables.
 */
public class ProfileEditBindingImpl extends ProfileEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run in the order numbered here, from et_name at 1 to btn_save at 17. A view added
        // to this map needs a matching slot count and cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.lyt_country, 2);
        sViewsWithIds.put(R.id.tv_country, 3);
        sViewsWithIds.put(R.id.lyt_region, 4);
        sViewsWithIds.put(R.id.tv_region, 5);
        sViewsWithIds.put(R.id.et_city, 6);
        sViewsWithIds.put(R.id.lyt_gender, 7);
        sViewsWithIds.put(R.id.tv_gender, 8);
        sViewsWithIds.put(R.id.et_work_position, 9);
        sViewsWithIds.put(R.id.et_work_company, 10);
        sViewsWithIds.put(R.id.lyt_education, 11);
        sViewsWithIds.put(R.id.tv_education, 12);
        sViewsWithIds.put(R.id.et_education_school_name, 13);
        sViewsWithIds.put(R.id.et_summary, 14);
        sViewsWithIds.put(R.id.lyt_save, 15);
        sViewsWithIds.put(R.id.btn_discard, 16);
        sViewsWithIds.put(R.id.btn_save, 17);
    }
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: the root plus the seventeen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. btn_discard from slot
        // 16 comes first and btn_save from slot 17 second, while et_name from slot 1 is the fifth
        // argument, after the city and school name fields from slots 6 and 13.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (Button) bindings[17]
            , (EditText) bindings[6]
            , (EditText) bindings[13]
            , (EditText) bindings[1]
            , (EditText) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[5]);
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit so the first pass runs, even though it has nothing to apply.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
