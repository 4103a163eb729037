/*
 * Binds the not-logged-in profile view, which holds two Buttons, a RelativeLayout root and an
 * included view_follow_us layout that has its own binding. mapBindings puts that nested binding in
 * slot 1, and the constructor passes it to NoLoginBaseBinding as followUsView. Invalidation,
 * pending checks and the binding pass are all forwarded to followUsView. This binding also
 * observes followUsView through local field 0. mDirtyFlags uses bit 0x2 for a full invalidation
 * and bit 0x1 for a change reported by the included binding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import my.quarinor.androidapp.R;

public class ViewNoLoginProfileBindingImpl extends NoLoginBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. setIncludes(0, ...) says the view in slot 0 holds one
        // include of view_follow_us, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_follow_us"},
            new int[] {1},
            new int[] {R.layout.view_follow_us});
        sViewsWithIds = new SparseIntArray();
        // The two buttons take slots 2 and 3 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.btn_no_login_view_action, 2);
        sViewsWithIds.put(R.id.btn_no_login_view_subaction, 3);
    }
    private long mDirtyFlags = -1L;

    public ViewNoLoginProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewNoLoginProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field observer, used for the included binding at localFieldId
        // 0. Slot 1 is cast to ImageButtonsBaseBinding.
        super(bindingComponent, root, 1, ((Button) bindings[2])
            , ((Button) bindings[3])
            , ((RelativeLayout) bindings[0])
            , ((ImageButtonsBaseBinding) bindings[1]) );
        noLoginRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this binding invalid; bit 0x1 is left for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the included views.
        followUsView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts here too, even when this binding's own flags are 0.
        if (followUsView.hasPendingBindings()) {
            return true;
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
            // Local field 0 is the included binding; no other id is observed.
            case 0 :
                return onChangeFollowUsView((ImageButtonsBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowUsView(ImageButtonsBaseBinding FollowUsView, int fieldId) {
        switch (fieldId) {
            // 0 means every field of the included binding changed
            case 0: {
                synchronized(this) {
                        // OR keeps any pending bit: invalidateAll() followed by a child change
                        // gives 0x2 | 0x1 = 0x3, and executeBindings() then clears both.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(followUsView);
        // batch finished
    }
}
