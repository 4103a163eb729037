/*
 * Binds the "hot now" card, ten views in all, into HotNowBaseBinding. mapBindings fills ten slots:
 * slot 0 is the root LinearLayout and slots 1 to 9 follow sViewsWithIds. The private constructor
 * casts each slot to its view class, clears the tag on hotNowRoot, stores the binding on the root
 * and marks it dirty. No variables are bound, so the binding pass only reads and zeroes
 * mDirtyFlags under the instance lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;

public class ViewHotNowBindingImpl extends HotNowBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the count of 10 given to mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_hot_now, 1);
        sViewsWithIds.put(R.id.tv_hot_now_views, 2);
        sViewsWithIds.put(R.id.btn_hot_now_close, 3);
        sViewsWithIds.put(R.id.tv_hot_now_title, 4);
        sViewsWithIds.put(R.id.btn_hot_now_answers, 5);
        sViewsWithIds.put(R.id.btn_hot_now_follow_question, 6);
        sViewsWithIds.put(R.id.iv_hot_now_follow_question, 7);
        sViewsWithIds.put(R.id.tv_hot_now_follow_question, 8);
        sViewsWithIds.put(R.id.btn_hot_now_read_more, 9);
    }
    private long mDirtyFlags = -1L;

    public ViewHotNowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 = the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewHotNowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout. For example, btn_hot_now_answers
        // (slot 5) is a TextView and btn_hot_now_follow_question (slot 6) is a LinearLayout, and a
        // mismatch throws ClassCastException here. Order follows the superclass parameters: 5, 3,
        // 6, 9, 1, 7, 0, 8, 4, 2.
        super(bindingComponent, root, 0, ((TextView) bindings[5])
            , ((ImageButton) bindings[3])
            , ((LinearLayout) bindings[6])
            , ((TextView) bindings[9])
            , ((ImageView) bindings[1])
            , ((ImageView) bindings[7])
            , ((LinearLayout) bindings[0])
            , ((TextView) bindings[8])
            , ((TextView) bindings[4])
            , ((TextView) bindings[2]));
        hotNowRoot.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so that the rebind request targets a binding that is already
        // attached to its root.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding invalid.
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
        // True for any id; no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no case exists to match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing is the only work, since no bound expressions exist.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
