/*
 * Binds the empty-view layout that has a second button: the root plus five views found by id
 * (image, title, message, action and subaction buttons) fill a six-slot array passed to
 * EmptyViewWithSubactionBinding. There are no variables and no observed fields, so the dirty flag
 * only tells whether the first pass has run.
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
 * Binding implementation for the empty view layout with a subaction. The layout declares
 * no variables, so executing the bindings only clears the dirty flags.
 */
public class ViewEmptyBindingImpl extends EmptyViewWithSubactionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots 1 to 5; slot 0 stays for the root LinearLayout.
        sViewsWithIds.put(R.id.iv_empty_view_image, 1);
        sViewsWithIds.put(R.id.tv_empty_view_title, 2);
        sViewsWithIds.put(R.id.tv_empty_view_message, 3);
        sViewsWithIds.put(R.id.btn_empty_view_action, 4);
        sViewsWithIds.put(R.id.btn_empty_view_subaction, 5);
    }

    /**
     * The constructor's invalidateAll replaces this with 1; any nonzero value keeps
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public ViewEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order is action 4, subaction 5, image 1, root 0, message 3, title 2; the
        // casts must move with any change to the slot map.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value matters only as nonzero, since hasPendingBindings compares with zero.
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

    /**
     * Reads and zeroes the flags under the same lock as invalidateAll() and hasPendingBindings().
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and the value ignored, as the layout stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable exists to report changes.
        return false;
    }
}
