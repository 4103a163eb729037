/*
 * Binds the empty-view layout: the root plus four views found by id (image, title, message, action
 * button) are collected into a five-slot array and handed to EmptyViewBinding. With no variables
 * and no observed fields, the dirty flag only records whether the first pass is still pending.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

/**
 * Binding implementation for the empty view layout. The layout declares no variables,
 * so executing the bindings only clears the dirty flags.
 */
public class ViewEmptyAnswerBindingImpl extends EmptyViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indices; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty_view_image, 1);
        sViewsWithIds.put(R.id.tv_empty_view_title, 2);
        sViewsWithIds.put(R.id.tv_empty_view_message, 3);
        sViewsWithIds.put(R.id.btn_empty_view_action, 4);
    }

    /**
     * Replaced by 1 in the constructor's invalidateAll; both values keep hasPendingBindings true
     * until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ViewEmptyAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewEmptyAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: button 4, image 1, root 0, message 3, title 2.
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a single dirty bit under the lock, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock makes hasPendingBindings return false once the first pass has
            // run.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (localFieldCount 0), so nothing here asks for a rebind.
        return false;
    }
}
