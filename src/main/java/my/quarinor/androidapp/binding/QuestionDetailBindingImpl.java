/*
 * Wires the statistics layout's seven count texts into a FragmentAboutStatsBinding. mapBindings
 * fills slot 0 with the NestedScrollView root and slots 1 to 7 with the texts from the id map, and
 * the constructor passes them on. There are no variables or observed fields, so the binding pass
 * only clears the dirty flag.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.R;

/**
 * Binds fragment_about_stats: finds the seven count texts. No variables.
 */
public class QuestionDetailBindingImpl extends FragmentAboutStatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order numbered here, from tv_question at 1 to tv_starred at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question, 1);
        sViewsWithIds.put(R.id.tv_answer, 2);
        sViewsWithIds.put(R.id.tv_comment, 3);
        sViewsWithIds.put(R.id.tv_upvotes, 4);
        sViewsWithIds.put(R.id.tv_downvotes, 5);
        sViewsWithIds.put(R.id.tv_shares, 6);
        sViewsWithIds.put(R.id.tv_starred, 7);
    }
    private final NestedScrollView mRoot;
    private long mDirtyFlags = -1L;

    public QuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private QuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in alphabetical order of their id names, not in slot order: answer 2,
        // comment 3, downvotes 5, question 1, shares 6, starred 7, upvotes 4. This order must
        // match the superclass's parameters, and the compiler cannot check it because all seven
        // are TextViews.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]);
        // The root must be a NestedScrollView, or this cast fails.
        this.mRoot = (NestedScrollView) bindings[0];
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
