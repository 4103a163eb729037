package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressWarnings("unchecked")
public class FragmentHotQuestionBindingImpl extends FragmentHotQuestionBinding {

    /**
     * 6 is the slot count: root 0, RelativeLayout 1, recycler 2, the two includes at 3 and 4, and
     * the progress bar at 5.
     */
    private static final ViewDataBinding.b_2 sIncludes = new ViewDataBinding.b_2(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Names, slots and layouts are parallel arrays. view_hot_now pairs with slot 3 and
        // view_empty with slot 4, matching the casts in the constructor. Both sit inside slot 1.
        sIncludes.a(1,
            new String[] {"view_hot_now", "view_empty"},
            new int[] {3, 4},
            new int[] {my.quarinor.androidapp.R.layout.view_hot_now, my.quarinor.androidapp.R.layout.view_empty});
        sViewsWithIds.put(my.quarinor.androidapp.R.id.progress_bar, 5);
    }
    // views
    private final RelativeLayout mboundView1;
    private final HotNowBaseBinding viewHotNow;
    private final EmptyViewWithSubactionBinding viewEmpty;

    public FragmentHotQuestionBindingImpl(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHotQuestionBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // There is 1 local field, with id 0, matching case 0 in a(int, Object, int). The recycler
        // (slot 2) and the root refresh layout (slot 0) have no id entry but still get slots.
        super(bindingComponent, root, 1
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewHotNow = (HotNowBaseBinding) bindings[3];
        b(this.viewHotNow);
        this.viewEmpty = (EmptyViewWithSubactionBinding) bindings[4];
        b(this.viewEmpty);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized(this) {
                // This replaces pending bits with only 0x4, which still passes the 0x7 checks in
                // b(). Both includes are then handled the same way.
                mDirtyFlags = 0x4L;
        }
        viewHotNow.c();
        viewEmpty.c();
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock; the included bindings are checked after it is
        // released.
        if (viewHotNow.d()) {
            return true;
        }
        if (viewEmpty.d()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id returns false and changes nothing.
        if (20 == variableId) {
            setFragment((my.quarinor.androidapp.ui.fragment.HotQuestionFragment.ItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(my.quarinor.androidapp.ui.fragment.HotQuestionFragment.ItemState Fragment) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(20);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentHotQuestions((me.a.a.a.b_2<my.quarinor.androidapp.ui.feed.FeedItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentHotQuestions(me.a.a.a.b_2<my.quarinor.androidapp.ui.feed.FeedItem> FragmentHotQuestions, int fieldId) {
        // Only field id 0 marks the list dirty. Any other field id returns false and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so a change arriving during the work below
        // sets a fresh flag instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.a.a.f_2<my.quarinor.androidapp.ui.feed.FeedItem> fragmentItemBinder = null;
        me.a.a.a.b_2<my.quarinor.androidapp.ui.feed.FeedItem> fragmentHotQuestions = null;
        my.quarinor.androidapp.ui.fragment.HotQuestionFragment.ItemState fragment = mFragment;

        // 0x7 is 0x1 | 0x2 | 0x4, so a list change, a new fragment or a full refresh all re-read
        // the fragment.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    fragmentHotQuestions = fragment.getHotQuestions();
                    fragmentItemBinder = fragment.getItemBinder();
                }
                a(0, fragmentHotQuestions);
        }
        // Runs only on the first pass, when all bits are set, or after c(). It always precedes the
        // list call below.
        if ((dirtyFlags & 0x4L) != 0) {

            me.a.a.c_2.a(this.recyclerView, me.a.a.e_2.a());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.a.a.c_2.a(this.recyclerView, me.a.a.a_2.a(fragmentItemBinder), fragmentHotQuestions, (me.a.a.b_2)null, (me.a.a.b_2.b_3)null, (me.a.a.b_2.c_2)null);
        }
        // Included bindings are handled last, after this binding's own views.
        a(this.viewHotNow);
        a(this.viewEmpty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.hotQuestions
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
