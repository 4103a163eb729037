/*
 * Binds the submit screen. mapBindings fills an eight-slot array, and the private constructor
 * passes the root coordinator layout, two icons, three labels and the view pager to the base class
 * while keeping the included toolbar binding. There are no variables or observed fields, so
 * rebinding only forwards to the toolbar. Pending state combines this binding's flags with the
 * toolbar's.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

public class SubmitBinding extends BaseSubmitBinding {

    /**
     * The root at slot 0 includes toolbar_submit, whose binding fills slot 1; VIEW_IDS fills slots
     * 2–7.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES; static { INCLUDES = new ViewDataBinding.IncludedLayouts(8); INCLUDES.setIncludes(0, new String[] {"toolbar_submit"}, new int[] { 1}, new int[] { R.layout.toolbar_submit }); }

    private static final SparseIntArray VIEW_IDS; static { VIEW_IDS = new SparseIntArray(); VIEW_IDS.put(R.id.tv_topic, 2); VIEW_IDS.put(R.id.tv_country, 3); VIEW_IDS.put(R.id.tv_people, 4); VIEW_IDS.put(R.id.iv_topic, 5); VIEW_IDS.put(R.id.iv_country, 6); VIEW_IDS.put(R.id.view_pager, 7); }

    private long dirtyFlags = -1L;

    private final ToolbarSubmitBinding toolbarSubmit;


    public SubmitBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    private SubmitBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the base constructor order, so slot 6 (iv_country) becomes countryIcon and
        // slot 5 (iv_topic) becomes topicIcon. The 0 is the local field count, since onFieldChange
        // watches nothing.
        super(bindingComponent, view, 0, (android.support.design.widget.CoordinatorLayout) bindings[0], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (my.quarinor.androidapp.ui.view.LockableViewPager) bindings[7]);
        this.coordinatorLayout.setTag(null);
	    this.toolbarSubmit = (ToolbarSubmitBinding) bindings[1];
	    setContainedBinding(toolbarSubmit);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to a single pending bit and invalidates the toolbar too, so the
                // next frame rebinds both.
                this.dirtyFlags = 0x1L;
        }
        this.toolbarSubmit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarSubmit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarSubmit);
    }
}
