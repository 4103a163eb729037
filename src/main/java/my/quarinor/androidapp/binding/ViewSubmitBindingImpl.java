/*
 * Binds the submit layout: a post-anonymously row with its switch image and label, a submit
 * button, and a LinearLayout root. mapBindings fills a 6-slot array with the root at 0 and the
 * five id'd views at 1 to 5. The base constructor takes the five children, while the root is kept
 * here in rootLayout. One dirty-flag long under the instance lock marks a pending rebind;
 * invalidateAll sets it and executeBindings clears it.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class ViewSubmitBindingImpl extends AnonPostBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_post_anon, 1);
        sViewsWithIds.put(R.id.lyt_anon_switch, 2);
        sViewsWithIds.put(R.id.iv_anon_switch, 3);
        sViewsWithIds.put(R.id.tv_post_anon, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    /**
     * Holds slot 0, the root. Unlike the children it is not passed to the base constructor, so
     * this class casts it and keeps it itself.
     */
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ViewSubmitBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ViewSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: button (5), switch image (3), switch row
        // (2), post-anon row (1), label (4).
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[2],
                (RelativeLayout) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            // Any nonzero flag, including the initial -1, means a rebind is still owed.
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
        // No field is observed, so a field change never requests a rebind.
        return false;
    }

}
