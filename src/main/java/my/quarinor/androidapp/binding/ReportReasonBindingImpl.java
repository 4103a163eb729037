/*
 * Binds the report-reason screen: it maps an 8-slot view array, hands five views to the
 * BaseInviteBinding constructor, and keeps two nested bindings for the toolbar and the non-login
 * form. The screen binds no data of its own. Invalidation, the pending check and each pass
 * therefore handle a single dirty bit and then fan out to the two nested bindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class ReportReasonBindingImpl extends BaseInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The content LinearLayout at slot 1 holds the include that lands in slot 3, while the
        // root at slot 0 holds the toolbar include in slot 2.
        includes.setIncludes(1, new String[] {"view_report_non_login"}, new int[] {3}, new int[] {R.layout.view_report_non_login});
        includes.setIncludes(0, new String[] {"toolbar_submit"}, new int[] {2}, new int[] {R.layout.toolbar_submit});
        // Slots 4 to 7 are views found by resource id alone.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_reason, 4);
        viewsWithIds.put(R.id.tv_reason, 5);
        viewsWithIds.put(R.id.iv_account_setting, 6);
        viewsWithIds.put(R.id.et_message, 7);
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ToolbarSubmitBinding toolbarSubmitBinding;
    @NonNull
    private final EditFormBaseBinding reportNonLoginBinding;

    public ReportReasonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ReportReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, not slot order; for
        // example, the EditText comes from slot 7, where R.id.et_message was mapped.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // coordinatorLayout is a superclass field already set from slot 0 by the call above, so
        // its binding tag can be cleared here.
        this.coordinatorLayout.setTag(null);
        this.toolbarSubmitBinding = (my.quarinor.androidapp.binding.ToolbarSubmitBinding) bindings[2];
        setContainedBinding(this.toolbarSubmitBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.reportNonLoginBinding = (my.quarinor.androidapp.binding.EditFormBaseBinding) bindings[3];
        setContainedBinding(this.reportNonLoginBinding);

        setRootTag(root);
        // invalidateAll must come after both children are assigned, because it calls invalidateAll
        // on each of them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        toolbarSubmitBinding.invalidateAll();
        reportNonLoginBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's own bit or either child still has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSubmitBinding.hasPendingBindings()) {
            return true;
        }
        if (reportNonLoginBinding.hasPendingBindings()) {
            return true;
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
        // Only the children have work; the toolbar pass runs before the form pass.
        executeBindingsOn(toolbarSubmitBinding);
        executeBindingsOn(reportNonLoginBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
