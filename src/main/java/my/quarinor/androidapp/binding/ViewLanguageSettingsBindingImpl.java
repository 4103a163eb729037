/*
 * Binds the language settings layout, where each language has a row, a text and an indicator, to
 * the parent's fields through a fixed table that maps each id to a slot. The constructor maps the
 * view tree once into a slot array and hands the slots to the parent. It then tags the root and
 * calls invalidateAll. The lock-guarded mDirtyFlags is the only state that changes: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it. No variables or observed
 * fields exist, so a rebind updates no view.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class ViewLanguageSettingsBindingImpl extends LanguageBaseBinding  {

    /**
     * Null means no included layouts, so only the root and sViewsWithIds fill slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each language takes three consecutive slots: layout, text, indicator. English uses 1 to
        // 3, indonesia 4 to 6, melayu 7 to 9.
        sViewsWithIds.put(R.id.lyt_english, 1);
        sViewsWithIds.put(R.id.tv_english, 2);
        sViewsWithIds.put(R.id.iv_english_indicator, 3);
        sViewsWithIds.put(R.id.lyt_indonesia, 4);
        sViewsWithIds.put(R.id.tv_indonesia, 5);
        sViewsWithIds.put(R.id.iv_indonesia_indicator, 6);
        sViewsWithIds.put(R.id.lyt_melayu, 7);
        sViewsWithIds.put(R.id.tv_melayu, 8);
        sViewsWithIds.put(R.id.iv_melayu_indicator, 9);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public ViewLanguageSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: nine ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewLanguageSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indicators are slots 3, 6, 9, layouts 1, 4, 7, and texts 2, 5, 8, matching the parent's
        // grouped parameter order.
        super(bindingComponent, root, 0, ((ImageView) bindings[3])
            , ((ImageView) bindings[6])
            , ((ImageView) bindings[9])
            , ((RelativeLayout) bindings[1])
            , ((RelativeLayout) bindings[4])
            , ((RelativeLayout) bindings[7])
            , ((TextView) bindings[2])
            , ((TextView) bindings[5])
            , ((TextView) bindings[8]));
        // Slot 0 is the layout root. It stays private here because the parent has no field for it.
        mRoot = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag before setRootTag stores this binding on the same view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the flag is already set when the rebind is
        // requested.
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
        // Returns true for any id and discards the value, since no variable is declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes zero local fields, so no case exists and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a concurrent invalidateAll is either
            // consumed here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
