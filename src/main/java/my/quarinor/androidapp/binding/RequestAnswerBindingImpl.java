/*
 * Binds the request-answer screen: views are mapped into 18 slots, two empty-state layouts are
 * nested, and the RecyclerView is fed from the request model's observable items and item binding.
 * Three dirty bits track the model, its item list and a full refresh. setRequest and list
 * callbacks set bits and request a rebind; executeBindings then reads and clears them,
 * re-registers the list listener and resets the adapter. The layout manager is set only on a full
 * refresh, so a new model or a list change only swaps the adapter data.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.activity.RequestAnswerActivity;
import my.quarinor.androidapp.ui.feed.PeopleListViewModel;

public class RequestAnswerBindingImpl extends RequestAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(18);
        // Both empty-state includes sit inside the content layout at slot 1 and fill slots 3 and
        // 4.
        includes.setIncludes(1, new String[] {"view_empty", "view_empty_people"}, new int[] {3, 4}, new int[] {R.layout.view_empty, R.layout.view_empty_people});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 5);
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.btn_toolbar_close, 7);
        viewsWithIds.put(R.id.iv_search, 8);
        viewsWithIds.put(R.id.et_toolbar_search, 9);
        viewsWithIds.put(R.id.tv_toolbar_request_count, 10);
        viewsWithIds.put(R.id.progress_bar, 11);
        viewsWithIds.put(R.id.lyt_request_other, 12);
        viewsWithIds.put(R.id.btn_request_email, 13);
        viewsWithIds.put(R.id.btn_request_sms, 14);
        viewsWithIds.put(R.id.btn_request_twitter, 15);
        viewsWithIds.put(R.id.btn_request_facebook, 16);
        viewsWithIds.put(R.id.btn_request_whatsapp, 17);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final my.quarinor.androidapp.binding.ImageContainerBinding emptyPeopleBinding;
    @NonNull
    private final my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding emptyBinding;

    public RequestAnswerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private RequestAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0 for request.items. The RecyclerView comes
        // from tagged slot 2, not from the id table.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyBinding = (my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding) bindings[3];
        setContainedBinding(this.emptyBinding);
        this.emptyPeopleBinding = (my.quarinor.androidapp.binding.ImageContainerBinding) bindings[4];
        setContainedBinding(this.emptyPeopleBinding);
        // The list was found by its binding tag, so that tag is cleared like the layouts above.
        this.requestList.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 4L is the full-refresh bit. Both masks in executeBindings include it, and it is
                // the only bit that also resets the layout manager.
                mDirtyFlags = 4L;
        }
        emptyBinding.invalidateAll();
        emptyPeopleBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyPeopleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted, and every other id returns false. The value is cast to
        // PeopleListViewModel, so an object of another type throws ClassCastException.
        if (20 == variableId) {
            setRequest((RequestAnswerActivity.PeopleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable RequestAnswerActivity.PeopleListViewModel request) {
        // The field is written before the dirty bit so the next pass reads the new model.
        // notifyPropertyChanged(20) then informs listeners on this binding.
        this.request = request;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the request's item list.
        switch (localFieldId) {
            case 0 :
                return onChangeRequestItems((android.databinding.ObservableList<PeopleListViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequestItems(android.databinding.ObservableList<PeopleListViewModel> RequestItems, int fieldId) {
        // List change callbacks report field id 0 here. Any other id is ignored, and returning
        // false means no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 makes the next pass re-read the items and reset the adapter. The
                    // layout manager is left alone, since 0x1 & 0x4 is 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<PeopleListViewModel> requestRequestItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding requestInternalItemBinding = null;
        // The field is copied to a local so the whole pass sees one model even if setRequest runs
        // meanwhile.
        RequestAnswerActivity.PeopleListViewModel request = this.request;

        // 0x7 covers all three bits. For example, after setRequest the flags are 0x2, and 0x2 &
        // 0x7 is nonzero, so items and itemBinding are read again.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model both locals stay null, and the adapter receives null items and
                // a null item binding.
                if (request != null) {
                    // read request.items
                    requestRequestItems = request.getItems();
                    // read request.itemBinding
                    requestInternalItemBinding = request.getItemBinding();
                }
                // Re-points slot 0 to the list the model now holds, so later changes to it reach
                // onFieldChange; passing null drops the listener on any earlier list.
                updateRegistration(0, requestRequestItems);
        }
        // Only the full-refresh bit sets the layout manager, which happens on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.requestList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read block, so the adapter is only reset with values
            // that were just read. The three trailing nulls leave the optional adapter arguments
            // unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.requestList, requestInternalItemBinding, requestRequestItems, null, null, null);
        }
        // Nested empty-state bindings run after this screen's own list is set.
        executeBindingsOn(emptyBinding);
        executeBindingsOn(emptyPeopleBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request.items
        flag 1 (0x2L): request
        flag 2 (0x4L): null
    flag mapping end*/
}
