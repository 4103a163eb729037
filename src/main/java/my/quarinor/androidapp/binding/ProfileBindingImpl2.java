/*
 * Binds a screen built from two included layouts: a toolbar included inside the app bar, and a
 * language settings block included in the root. Each include gets its own child binding,
 * registered with setContainedBinding. Every invalidation, pending check and binding pass made
 * here is passed on to both children, so the parent and its includes stay in step. This binding
 * has no variables of its own.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import my.quarinor.androidapp.R;

/**
 * Binds activity_change_language: the app bar with the toolbar included in it, and the language
 * settings included below. No variables.
 */
public class ProfileBindingImpl2 extends AppBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, app bar 1, and one slot for each included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar is included inside the view in slot 1, the app bar, and its binding goes
        // into slot 2. The language settings are included directly in the root (slot 0), and their
        // binding goes into slot 3.
        sIncludes.setIncludes(1, new String[]{"toolbar_profile"}, new int[]{2}, new int[]{R.layout.toolbar_profile});
        sIncludes.setIncludes(0, new String[]{"view_language_settings"}, new int[]{3}, new int[]{R.layout.view_language_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
    }
    private final LinearLayout mRoot;
    private final ToolbarAskBinding toolbarInclude;
    private final LanguageBaseBinding languageSettingsInclude;
    private long mDirtyFlags = -1L;

    public ProfileBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // The binding inflated for the toolbar_profile include is held as a ToolbarAskBinding;
        // this cast fails if that binding is of another type.
        this.toolbarInclude = (ToolbarAskBinding) bindings[2];
        setContainedBinding(this.toolbarInclude);
        this.languageSettingsInclude = (LanguageBaseBinding) bindings[3];
        setContainedBinding(this.languageSettingsInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the children as well makes the next pass rebind them, not only this
        // binding.
        toolbarInclude.invalidateAll();
        languageSettingsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding, even when its own
        // flags are clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (languageSettingsInclude.hasPendingBindings()) {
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
        // Runs each child's pass from inside this one, toolbar first, so the includes are bound in
        // the same pass as their parent.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(languageSettingsInclude);
    }
}
