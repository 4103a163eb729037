/*
 * Builds a MenuQuestionDetailBinding by asking mapBindings for two slots: the root LinearLayout in
 * slot 0 and the view with id menu_report in slot 1. Slot 1 is then passed to the base
 * constructor. With no variables or observed fields, its rebind cycle only sets and clears one
 * dirty bit.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

/**
 * Binds menu_question_detail: finds its report entry. No variables.
 */
public class MenuQuestionDetailBindingImpl extends MenuQuestionDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_report, 1);
    }
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public MenuQuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count must be greater than the highest slot in sViewsWithIds. With menu_report at
        // slot 1, that gives 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MenuQuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        // The root is cast to LinearLayout, so the layout's top element must be one, or
        // construction throws a ClassCastException.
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
        // Zeroing the flags under the lock is the whole rebind. Afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
