/*
 * Connects the answer-editor layout's views to fields through a 15-slot array built from the view
 * tree. The array supplies the inherited view fields, an included toolbar binding and an included
 * submit binding. The layout has no variables or observed fields, so its only dirty state is one
 * invalidate bit, which each rebind pass clears before forwarding execution to the two included
 * bindings. invalidateAll and hasPendingBindings also cascade to both includes, so a pending
 * toolbar or submit update counts as pending here.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class AnswerEditorBindingImpl extends AnswerEditorBinding  {

    /**
     * Fifteen binding slots: 0 is the root, 1 the container, 2 and 3 the included layouts, and 4
     * through 14 the views found by id below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout included under the root (slot 0) is stored in slot 2; the submit
        // layout under the container (slot 1) goes to slot 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_answer"}, new int[]{2}, new int[]{my.quarinor.androidapp.R.layout.toolbar_answer});
        sIncludes.setIncludes(1, new String[]{"view_submit"}, new int[]{3}, new int[]{my.quarinor.androidapp.R.layout.view_submit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.quarinor.androidapp.R.id.lyt_info, 4);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.tv_title, 5);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.et_answer, 6);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.tv_character, 7);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.lyt_editor, 8);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_bold, 9);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_italic, 10);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_underlined, 11);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_bullet_list, 12);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_number_list, 13);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_insert_image, 14);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final my.quarinor.androidapp.binding.ToolbarAnswerBinding toolbarInclude;
    private final my.quarinor.androidapp.binding.AnonPostBaseBinding submitInclude;

    public AnswerEditorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the array according to sIncludes and
        // sViewsWithIds, so the private constructor only has to cast slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AnswerEditorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever registered for onFieldChange; the view arguments
        // are in superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (jp.wasabeef.richeditor.RichEditor) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The tags used to locate these views are cleared after mapping, leaving them free for
        // other code.
        this.lytContainer.setTag(null);
        this.toolbarInclude = (my.quarinor.androidapp.binding.ToolbarAnswerBinding) bindings[2];
        // Registering the include as contained routes its own rebind requests through this
        // binding.
        setContainedBinding(this.toolbarInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitInclude = (my.quarinor.androidapp.binding.AnonPostBaseBinding) bindings[3];
        setContainedBinding(this.submitInclude);
        setRootTag(root);
        // Starts with the invalidate bit set and a rebind scheduled, so the first pass runs even
        // without any change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones initial value of mDirtyFlags, leaving 0x1 as
                // the only bit this binding ever uses.
                mDirtyFlags = 0x1L;
        }
        toolbarInclude.invalidateAll();
        submitInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (submitInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing; true is returned for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a request arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.submitInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
