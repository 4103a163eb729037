/*
 * Binds the ask-question screen's layout. mapBindings walks the inflated view tree into a
 * five-slot array, and the private constructor hands slots 2–4 to the base class fields while
 * keeping the root coordinator layout and the included toolbar binding. The screen has no
 * variables and no observed fields, so a rebind only forwards to the toolbar binding. dirtyFlags
 * just records that a pass is pending.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

public class AskQuestionBinding extends BaseAskQuestionBinding {

    /**
     * Slot 0, the root, includes the toolbar_follow layout, and that layout's binding lands in
     * slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES; static { INCLUDES = new ViewDataBinding.IncludedLayouts(5); INCLUDES.setIncludes(0, new String[] {"toolbar_follow"}, new int[] { 1}, new int[] { R.layout.toolbar_follow }); }

    private static final SparseIntArray VIEW_IDS; static { VIEW_IDS = new SparseIntArray(); VIEW_IDS.put(R.id.lyt_question, 2); VIEW_IDS.put(R.id.btn_ask, 3); VIEW_IDS.put(R.id.iv_edit, 4); }

    private long dirtyFlags = -1L;

    private final ToolbarFollowBinding toolbarFollow;

    private final CoordinatorLayout coordinatorLayout;


    public AskQuestionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    /**
     * Casts must follow the base constructor's parameter order: ask button layout from slot 3,
     * edit image from slot 4, question layout from slot 2. The 0 is the local field count, which
     * matches onFieldChange watching nothing.
     */
    private AskQuestionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (ImageView) bindings[4], (FrameLayout) bindings[2]);
	    this.toolbarFollow = (ToolbarFollowBinding) bindings[1];
	    setContainedBinding(toolbarFollow);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites the flags rather than ORing them. The toolbar is invalidated too, so
        // both get rebound on the next frame.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        this.toolbarFollow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarFollow.hasPendingBindings()) {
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
        executeBindingsOn(toolbarFollow);
    }
}
