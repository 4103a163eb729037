/*
 * Concrete intro binding with no bound variables. The public constructor finds the layout's views
 * and puts them in a 7-slot array, and the private one casts each slot into a base-class field,
 * tags the root and marks everything dirty. One dirty-flag long, guarded by the instance lock, is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which has no
 * expressions to apply.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

public class IntroBindingImpl extends IntroBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so view ids are numbered from 1. The constructor reads the
        // same indices, so btn_back stored at 5 comes back as bindings[5].
        viewsWithIds.put(R.id.view_pager, 1);
        viewsWithIds.put(R.id.iv_indicator_1, 2);
        viewsWithIds.put(R.id.iv_indicator_2, 3);
        viewsWithIds.put(R.id.iv_indicator_3, 4);
        viewsWithIds.put(R.id.btn_back, 5);
        viewsWithIds.put(R.id.btn_next, 6);
    }
    // views
    private final android.widget.RelativeLayout relativeLayout;

    public IntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run before the private constructor, which receives its result as the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private IntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is only needed to find views during mapping. After clearing it,
        // setRootTag registers this binding on the root view so it can be looked up from that view
        // later.
        this.relativeLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
