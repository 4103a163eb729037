/*
 * Binds the search screen: views are mapped into 18 slots, one empty-state layout is nested, and
 * three RecyclerViews (search, history and ask) are each fed from their own SuggestionBinder's
 * observable items and item binding. Seven dirty bits track the three models, their three item
 * lists and a full refresh. Setters and list callbacks set bits and request a rebind, and
 * executeBindings reads and clears them. Each list has its own mask made of its model bit, its
 * items bit and the full-refresh bit. Changing one model or list therefore re-registers and resets
 * only that list's adapter, while layout managers are set only on a full refresh.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.activity.SearchActivity;
import my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel;

public class SearchBindingImpl extends SearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(18);
        // Only the empty-state include, inside the content layout at slot 1, takes slot 5; the
        // three lists are tagged views in slots 2 to 4.
        includes.setIncludes(1, new String[] {"view_empty"}, new int[] {5}, new int[] {R.layout.view_empty});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.btn_toolbar_back, 8);
        viewsWithIds.put(R.id.iv_search, 9);
        viewsWithIds.put(R.id.et_toolbar_search, 10);
        viewsWithIds.put(R.id.btn_toolbar_clear, 11);
        viewsWithIds.put(R.id.lyt_top, 12);
        viewsWithIds.put(R.id.lyt_history, 13);
        viewsWithIds.put(R.id.progress_bar, 14);
        viewsWithIds.put(R.id.btn_ask, 15);
        viewsWithIds.put(R.id.iv_edit, 16);
        viewsWithIds.put(R.id.btn_filter, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding emptyBinding;

    public SearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves observable slots 0 for search, 1 for history and 2 for ask.
        // askList reads view slot 4, historyList slot 2 and searchList slot 3.
        super(bindingComponent, root, 3
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[7]
            );
        // rootCoordinator is the superclass field set from slot 0 by the call above.
        this.rootCoordinator.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyBinding = (my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding) bindings[5];
        setContainedBinding(this.emptyBinding);
        this.searchList.setTag(null);
        this.historyList.setTag(null);
        this.askList.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 64L is 0x40, the full-refresh bit. It is part of all three masks in
                // executeBindings, so every list is reloaded and every layout manager is set.
                mDirtyFlags = 64L;
        }
        emptyBinding.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three ids are accepted: 34 for the search model, 33 for ask and 46 for history. Any
        // other id returns false, and a value that is not a SuggestionBinder throws
        // ClassCastException.
        if (34 == variableId) {
            setSearchModel((SearchActivity.SuggestionBinder) variable);
        }
        else if (33 == variableId) {
            setAskModel((SearchActivity.SuggestionBinder) variable);
        }
        else if (46 == variableId) {
            setHistoryModel((SearchActivity.SuggestionBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable SearchActivity.SuggestionBinder searchModel) {
        // Bit 0x8 falls only in mask 0x49, so the next pass resets searchList alone.
        this.searchModel = searchModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAskModel(@Nullable SearchActivity.SuggestionBinder askModel) {
        // Bit 0x10 falls only in mask 0x54, so only askList is reset.
        this.askModel = askModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setHistoryModel(@Nullable SearchActivity.SuggestionBinder historyModel) {
        // Bit 0x20 falls only in mask 0x62, so only historyList is reset.
        this.historyModel = historyModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which list changed. It matches the slots given to
        // updateRegistration in executeBindings: 0 for search, 1 for history and 2 for ask.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchModelSearchItems((android.databinding.ObservableList<QuestionSuggestionViewModel>) object, fieldId);
            case 1 :
                return onChangeHistoryModelSearchItems((android.databinding.ObservableList<QuestionSuggestionViewModel>) object, fieldId);
            case 2 :
                return onChangeAskModelSearchItems((android.databinding.ObservableList<QuestionSuggestionViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchModelSearchItems(android.databinding.ObservableList<QuestionSuggestionViewModel> searchModelSearchItems, int fieldId) {
        // List change callbacks report field id 0. The 0x1 bit then matches only mask 0x49, the
        // search mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryModelSearchItems(android.databinding.ObservableList<QuestionSuggestionViewModel> historyModelSearchItems, int fieldId) {
        // The 0x2 bit matches only mask 0x62, the history mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAskModelSearchItems(android.databinding.ObservableList<QuestionSuggestionViewModel> askModelSearchItems, int fieldId) {
        // The 0x4 bit matches only mask 0x54, the ask mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<QuestionSuggestionViewModel> searchModelSearchItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding searchModelInternalItemBinding = null;
        // Each model is copied to a local so one pass sees a single value even if a setter runs
        // meanwhile.
        SearchActivity.SuggestionBinder searchModel = this.searchModel;
        android.databinding.ObservableList<QuestionSuggestionViewModel> askModelSearchItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding askModelInternalItemBinding = null;
        SearchActivity.SuggestionBinder askModel = this.askModel;
        android.databinding.ObservableList<QuestionSuggestionViewModel> historyModelSearchItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding historyModelInternalItemBinding = null;
        SearchActivity.SuggestionBinder historyModel = this.historyModel;

        // 0x49 is 0x40 | 0x8 | 0x1: the full-refresh, searchModel and searchModel.items bits. For
        // example, flags of 0x10 after setAskModel give 0x10 & 0x49 = 0, so this block is skipped.
        if ((dirtyFlags & 0x49L) != 0) {


                if (searchModel != null) {
                    // read searchModel.items
                    searchModelSearchItems = searchModel.getItems();
                    // read searchModel.itemBinding
                    searchModelInternalItemBinding = searchModel.getItemBinding();
                }
                // Re-points slot 0 to the current search list so its changes set 0x1; null drops
                // the listener on any earlier list.
                updateRegistration(0, searchModelSearchItems);
        }
        // 0x54 is 0x40 | 0x10 | 0x4: the full-refresh, askModel and askModel.items bits.
        if ((dirtyFlags & 0x54L) != 0) {


                if (askModel != null) {
                    // read askModel.itemBinding
                    askModelInternalItemBinding = askModel.getItemBinding();
                    // read askModel.items
                    askModelSearchItems = askModel.getItems();
                }
                // Ask items use slot 2, matching case 2 in onFieldChange.
                updateRegistration(2, askModelSearchItems);
        }
        // 0x62 is 0x40 | 0x20 | 0x2 for history. For example, a history list change sets 0x2, and
        // 0x2 & 0x62 is nonzero.
        if ((dirtyFlags & 0x62L) != 0) {


                if (historyModel != null) {
                    // read historyModel.items
                    historyModelSearchItems = historyModel.getItems();
                    // read historyModel.itemBinding
                    historyModelInternalItemBinding = historyModel.getItemBinding();
                }
                // History items use slot 1, matching case 1 in onFieldChange.
                updateRegistration(1, historyModelSearchItems);
        }
        // Layout managers are set only on a full refresh, meaning the first pass or after
        // invalidateAll, so adapter resets keep the existing manager.
        if ((dirtyFlags & 0x40L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.askList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.historyList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.searchList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Each adapter block reuses the mask of its read block, so an adapter is only reset with
        // values that were just read in this pass.
        if ((dirtyFlags & 0x54L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.askList, askModelInternalItemBinding, askModelSearchItems, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.historyList, historyModelInternalItemBinding, historyModelSearchItems, null, null, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.searchList, searchModelInternalItemBinding, searchModelSearchItems, null, null, null);
        }
        // The nested empty-state binding runs after all three lists are set.
        executeBindingsOn(emptyBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchModel.items
        flag 1 (0x2L): historyModel.items
        flag 2 (0x4L): askModel.items
        flag 3 (0x8L): searchModel
        flag 4 (0x10L): askModel
        flag 5 (0x20L): historyModel
        flag 6 (0x40L): null
    flag mapping end*/
}
