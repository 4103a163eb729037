/*
 * Binds a profile screen whose toolbar, header fields, counters, tab layout and pager are looked
 * up by view id and handed to UserProfileBinding; it also includes a no-login layout with its own
 * binding. It has no variables and observes nothing, so its own pass only clears its flag.
 * Invalidation, pending checks and execution are each passed on to the included binding, so the
 * two stay in step.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

@SuppressWarnings("all")
public class FragmentProfileBindingImpl extends UserProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // 28 slots: 0 is the root, 1 is the included binding, and 2 to 27 are the views listed by
        // id below.
        includes = new ViewDataBinding.IncludedLayouts(28);
        // The include sits inside slot 0; its binding goes to slot 1 and its layout is
        // view_no_login_profile.
        includes.setIncludes(0, 
            new String[] {"view_no_login_profile"},
            new int[] {1},
            new int[] {R.layout.view_no_login_profile});
        viewsWithIds = new SparseIntArray();
        // Each id maps to the array slot that mapBindings fills with that view; the constructor
        // reads the views back by these indices.
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.iv_toolbar_logo, 3);
        viewsWithIds.put(R.id.lyt_toolbar_search, 4);
        viewsWithIds.put(R.id.iv_toolbar_search, 5);
        viewsWithIds.put(R.id.tv_search, 6);
        viewsWithIds.put(R.id.btn_toolbar_ask, 7);
        viewsWithIds.put(R.id.coordinator_layout, 8);
        viewsWithIds.put(R.id.app_bar, 9);
        viewsWithIds.put(R.id.btn_more, 10);
        viewsWithIds.put(R.id.tv_name, 11);
        viewsWithIds.put(R.id.iv_profile_picture, 12);
        viewsWithIds.put(R.id.iv_star, 13);
        viewsWithIds.put(R.id.lyt_following, 14);
        viewsWithIds.put(R.id.tv_following, 15);
        viewsWithIds.put(R.id.lyt_follower, 16);
        viewsWithIds.put(R.id.tv_follower, 17);
        viewsWithIds.put(R.id.lyt_work, 18);
        viewsWithIds.put(R.id.tv_work, 19);
        viewsWithIds.put(R.id.lyt_education, 20);
        viewsWithIds.put(R.id.tv_education, 21);
        viewsWithIds.put(R.id.lyt_location, 22);
        viewsWithIds.put(R.id.tv_location, 23);
        viewsWithIds.put(R.id.lyt_summary, 24);
        viewsWithIds.put(R.id.tv_summary, 25);
        viewsWithIds.put(R.id.tab_layout, 26);
        viewsWithIds.put(R.id.view_pager, 27);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final my.quarinor.androidapp.binding.NoLoginBaseBinding noLoginBinding;
    private long dirtyFlags = -1L;

    public FragmentProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }
    private FragmentProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow UserProfileBinding's constructor order, not slot order; for example,
        // bindings[9] is app_bar and bindings[27] is view_pager.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.design.widget.CoordinatorLayout) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (my.quarinor.androidapp.ui.view.AspectRatioImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.support.design.widget.TabLayout) bindings[26]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (my.quarinor.androidapp.ui.view.LockableViewPager) bindings[27]
            );
        this.noLoginBinding = (my.quarinor.androidapp.binding.NoLoginBaseBinding) bindings[1];
        // Links the child to this binding, so a rebind the child requests goes through this one.
        setContainedBinding(this.noLoginBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read off the root layout; setRootTag below then tags the
        // root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh of this screen also rebinds the no-login
        // view.
        noLoginBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the child still is, even if its own flags are
        // clear.
        if (noLoginBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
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
        // Nothing here reads the copied flags; the included binding is run after them on every
        // pass, whatever they held.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(noLoginBinding);
    }

}
