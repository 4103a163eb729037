/*
 * Builds a LanguageSelectionBinding from an inflated root by mapping each id in a static table to
 * a slot, then passing those slots to the base constructor. The public constructor asks
 * mapBindings for ten slots: slot 0 is the root and slots 1 to 9 are the ids below. The private
 * constructor casts each slot and hands it on. There are no variables or observed fields, so the
 * dirty-flag cycle only records that a rebind is due and then clears it.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

/**
 * Binds dialog_select_country: finds each language row, its check mark and overlay. No variables.
 */
public class LanguageSelectionBindingImpl extends LanguageSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 9, three per language. mapBindings must be asked for one more
        // slot than the highest number, here 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_melayu, 1);
        sViewsWithIds.put(R.id.iv_melayu_check, 2);
        sViewsWithIds.put(R.id.melayu_overlay, 3);
        sViewsWithIds.put(R.id.btn_indonesia, 4);
        sViewsWithIds.put(R.id.iv_indonesia_check, 5);
        sViewsWithIds.put(R.id.indonesia_overlay, 6);
        sViewsWithIds.put(R.id.btn_chinese, 7);
        sViewsWithIds.put(R.id.iv_chinese_check, 8);
        sViewsWithIds.put(R.id.chinese_overlay, 9);
    }
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, not slot order: btnChinese gets slot 7 (btn_chinese),
        // btnIndonesia slot 4 and btnMelayu slot 1, continuing down to melayuOverlay at slot 3.
        // The localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (View) bindings[9]
            , (View) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (View) bindings[3]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
