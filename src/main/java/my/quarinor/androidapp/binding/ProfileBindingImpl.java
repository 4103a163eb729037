/*
 * Concrete profile binding that also owns two included layouts. mapBindings fills a 25-slot array:
 * slot 0 is the root LinearLayout, slots 1 and 2 hold the included toolbar and empty-view
 * bindings, and slots 3 to 24 hold views found by id. The private constructor casts those slots
 * into the ProfileBinding fields and registers both included bindings as children. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirty flags first and then
 * forward to the two children.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

public class ProfileBindingImpl extends ProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The size 25 equals the slot count passed to mapBindings, so both numbers must grow
        // together if a view or include is added.
        includes = new ViewDataBinding.IncludedLayouts(25);
        // Index 0 places both includes directly under the root view. The parallel arrays pair each
        // include tag with its slot and layout: toolbar_profile goes to slot 1 with
        // R.layout.toolbar_profile, and view_empty goes to slot 2.
        includes.setIncludes(0, new String[] {"toolbar_profile", "view_empty"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_profile, R.layout.view_empty});
        viewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 1 and 2 belong to the included bindings.
        viewsWithIds.put(R.id.progress_bar, 3);
        viewsWithIds.put(R.id.coordinator_layout, 4);
        viewsWithIds.put(R.id.app_bar, 5);
        viewsWithIds.put(R.id.iv_profile_picture, 6);
        viewsWithIds.put(R.id.iv_star, 7);
        viewsWithIds.put(R.id.tv_name, 8);
        viewsWithIds.put(R.id.lyt_work, 9);
        viewsWithIds.put(R.id.tv_work, 10);
        viewsWithIds.put(R.id.lyt_education, 11);
        viewsWithIds.put(R.id.tv_education, 12);
        viewsWithIds.put(R.id.lyt_location, 13);
        viewsWithIds.put(R.id.tv_location, 14);
        viewsWithIds.put(R.id.tv_score, 15);
        viewsWithIds.put(R.id.lyt_followings, 16);
        viewsWithIds.put(R.id.tv_following, 17);
        viewsWithIds.put(R.id.lyt_followers, 18);
        viewsWithIds.put(R.id.tv_follower, 19);
        viewsWithIds.put(R.id.btn_follow, 20);
        viewsWithIds.put(R.id.lyt_summary, 21);
        viewsWithIds.put(R.id.tv_summary, 22);
        viewsWithIds.put(R.id.tab_layout, 23);
        viewsWithIds.put(R.id.view_pager, 24);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final EmptyViewWithSubactionBinding viewEmpty;
    private final ToolbarAskBinding toolbarProfile;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and many share a type, such as the six LinearLayouts and eight
        // TextViews, so each cast must read the slot viewsWithIds gave that id; for example,
        // btn_follow is bindings[20].
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[5]
            , (android.widget.Button) bindings[20]
            , (android.support.design.widget.CoordinatorLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (my.quarinor.androidapp.ui.view.LockableViewPager) bindings[24]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewEmpty = (EmptyViewWithSubactionBinding) bindings[2];
        // Each included binding is registered as a child of this one but stays a separate object,
        // whose own flags the methods below check and execute.
        setContainedBinding(this.viewEmpty);
        this.toolbarProfile = (ToolbarAskBinding) bindings[1];
        setContainedBinding(this.toolbarProfile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full refresh of the profile also marks the toolbar
        // and empty view dirty.
        toolbarProfile.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding first, then each child, and returns true as soon as any of the three
        // has work pending.
        if (toolbarProfile.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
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
        // This binding has no expressions of its own, so executing means clearing its flags and
        // then running whatever the toolbar and empty-view bindings have pending, in that order.
        executeBindingsOn(toolbarProfile);
        executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
