/*
 * Binds the five content-type filter tabs (all, question, answer, topics, people) into
 * FilterTypeBinding. Each tab is a RelativeLayout button with an ImageView indicator, and the
 * LinearLayout root is passed last. The public constructor maps the views into eleven slots. The
 * private one casts them in the superclass parameter order, resets the root tag, stores this
 * binding on the root and invalidates it. From then on, invalidateAll() and executeBindings() move
 * mDirtyFlags between 1 and 0 under the instance lock, and hasPendingBindings() reports the
 * current state.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import my.quarinor.androidapp.R;

/**
 * Binding implementation for the type filter tabs. The layout declares no variables,
 * so executing the bindings only clears the dirty flags.
 */
public class ViewFilterTypeBindingImpl extends FilterTypeBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Odd slots hold buttons and the next even slot holds each button's icon; slot 0 is left
        // for the root.
        sViewsWithIds.put(R.id.btn_type_all, 1);
        sViewsWithIds.put(R.id.iv_type_all, 2);
        sViewsWithIds.put(R.id.btn_question, 3);
        sViewsWithIds.put(R.id.iv_question, 4);
        sViewsWithIds.put(R.id.btn_answer, 5);
        sViewsWithIds.put(R.id.iv_answer, 6);
        sViewsWithIds.put(R.id.btn_topics, 7);
        sViewsWithIds.put(R.id.iv_topics, 8);
        sViewsWithIds.put(R.id.btn_people, 9);
        sViewsWithIds.put(R.id.iv_people, 10);
    }

    private long mDirtyFlags = -1L;

    public ViewFilterTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the root slot plus the ten registered ids; it must grow whenever an id with a
        // higher slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewFilterTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons are passed as slots 5 (answer), 9 (people), 3 (question), 7 (topics), 1
        // (type_all), then icons 6, 10, 4, 8, 2 in the same order, then the root. The superclass
        // decides this order, not the slot numbers.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[5], (RelativeLayout) bindings[9], (RelativeLayout) bindings[3], (RelativeLayout) bindings[7], (RelativeLayout) bindings[1], (ImageView) bindings[6], (ImageView) bindings[10], (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 1 and requests the first pass.
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the lock, then calls requestRebind().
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
            // True from construction until executeBindings() clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing here is the only effect of a binding pass for this layout.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for every id; no value is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
