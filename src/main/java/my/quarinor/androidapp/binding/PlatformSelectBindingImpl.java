/*
 * Wires the platform selection dialog's views into a LanguageOptionsBinding. mapBindings fills
 * slot 0 with the root and slots 1 to 6 with the three choice layouts and their check images, and
 * the constructor hands them on. There are no variables or observed fields, so a binding pass only
 * clears the dirty flag.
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
 * Binds dialog_select_platform: finds the three choices and their check marks. No variables.
 */
public class PlatformSelectBindingImpl extends LanguageOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each choice layout takes an odd slot and its check image the next even one; for example,
        // btn_middle is 3 and check_middle is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_left, 1);
        sViewsWithIds.put(R.id.check_left, 2);
        sViewsWithIds.put(R.id.btn_middle, 3);
        sViewsWithIds.put(R.id.check_middle, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
        sViewsWithIds.put(R.id.check_right, 6);
    }
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public PlatformSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlatformSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three layouts go first, from slots 1, 3 and 5, and then the three images from slots
        // 2, 4 and 6. This follows the superclass's parameter order rather than the slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, since nothing here is bound from data.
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
        // With no expressions to apply, the pass only resets the flags, which makes
        // hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
