/*
 * Feeds the your-questions list from a YourQuestionActivity.QuestionItems set through setVariable
 * or setViewModel. Each change ORs a bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings takes and zeroes the flags, re-registers the current items list and resets the
 * recycler view's adapter with it. The contained toolbar binding is invalidated, checked and
 * executed along with this one.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.activity.YourQuestionActivity;
import my.quarinor.androidapp.ui.feed.QuestionSummaryItem;

/**
 * Binds activity_your_question: the toolbar included in the app bar, and the list of the view
 * model's questions. The empty view's include sits in an untagged container, so it is left
 * unbound. Dirty bits: 0x1 the item list, 0x2 the view model, 0x4 a full rebind.
 */
public class YourQuestionActivityBindingImpl extends YourQuestionActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: root 0, app bar 1, toolbar include 2, content 3, recycler 4 and
        // progress bar 5. setIncludes puts the binding of the include found under slot 1 into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"toolbar_profile"}, new int[]{2}, new int[]{R.layout.toolbar_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.lyt_content, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    private final LinearLayout mRoot;
    private final ToolbarAskBinding toolbarInclude;
    private long mDirtyFlags = -1L;

    public YourQuestionActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private YourQuestionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, index 0, which executeBindings uses for the items list.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (MaterialProgressBar) bindings[5]
            , (RecyclerView) bindings[4]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.toolbarInclude = (ToolbarAskBinding) bindings[2];
        // Makes this binding the container of the toolbar binding taken from slot 2.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any value inside 0x7 would do. 0x4 replaces earlier bits, and every bit leads to the
            // same full rebind.
            mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include has separate flags, so its pending state is checked after this binding's
        // own.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 20 is handled; a non-null value of another type fails the cast in the next line.
        if (20 == variableId) {
            setViewModel((YourQuestionActivity.QuestionItems) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(YourQuestionActivity.QuestionItems viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property 20 is announced after the bit is set and before the rebind request.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registration 0 is the items list; no other local field exists because the constructor
        // declared one.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<QuestionSummaryItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<QuestionSummaryItem> viewModelItems, int fieldId) {
        // Field id 0 marks the list dirty with 0x1; any other id is ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YourQuestionActivity.QuestionItems viewModel = mViewModel;
        ObservableList<QuestionSummaryItem> viewModelItems = null;
        ItemBinding<QuestionSummaryItem> viewModelItemBinding = null;

        // The constructor replaces the initial -1L with 0x4, so the first pass enters with
        // dirtyFlags 0x4, and 0x4 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null holder leaves the list and its item binding null.
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Watches the current list in local field 0, so items added later reach the adapter.
            updateRegistration(0, viewModelItems);
        }
        // The adapter call repeats on every dirty pass, even one started by a single list change,
        // using the items and item binding read just above.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the toolbar include's pending bindings after the list is set.
        executeBindingsOn(toolbarInclude);
    }
}
