/*
 * Binds an invite row to a FeedItem view model and a FeedItem.ClickListener: two text views, a
 * container, a separator and an editable search field. Setters and change notifications set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock
 * and copies the subtitle into the search field; on the first pass it also attaches the two click
 * listeners and the text watcher. Clicks come back through onItemClick by position and go to the
 * listener, while edits in the search field flow back into the view model's subtitle through
 * mSearchWatcher.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.feed.FeedItem;
import my.quarinor.androidapp.ui.listener.PositionClickListener;

public class ItemInviteBindingImpl extends FollowerSearchBindingBase implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The separator is looked up by id and stored at slot 4 of the five-slot array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.separator, 4);
    }
    private final EditText mSearchInput;
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final View.OnClickListener mOpenClickListener;
    private final View.OnClickListener mCloseClickListener;

    public ItemInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (View) bindings[4]
        );
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.mContainer.setTag(null);
        this.mSearchInput = (EditText) bindings[1];
        this.mSearchInput.setTag(null);
        setRootTag(root);
        // listeners
        mOpenClickListener = new PositionClickListener(this, 1);
        mCloseClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that attaches the listeners and the watcher. It also
                // falls inside mask 0xd, so the search text is set as well, to null when no view
                // model is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 selects the actions listener and id 38 the view model; any other id returns false
        // and changes nothing.
        if (2 == variableId) {
            setActions((FeedItem.ClickListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((FeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(FeedItem.ClickListener Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so a new listener changes no view;
            // onItemClick reads mActions when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(FeedItem ViewModel) {
        // Observes the new item in slot 0 so that its change notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FeedItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FeedItem ViewModel, int fieldId) {
        // A whole-object change sets the same bit as replacing the view model, and field id 43
        // sets 0x4. Both bits fall inside mask 0xd, so either one rereads the subtitle; any other
        // field id returns false.
        if (fieldId == my.quarinor.androidapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        FeedItem.ClickListener actions = mActions;
        FeedItem viewModel = mViewModel;

        // Mask 0xd is 0x1 | 0x4 | 0x8: a new view model, field 43 changing, or a full refresh.
        // Example: after setViewModel alone the flags are 0x1, so the subtitle is read and written
        // to the search field, while 0x1 & 0x8 is 0, so the listeners are left as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Subtitle goes to position 1 (onPasteEmailClick) and the title to 2 (onInviteClick).
            this.mSubtitle.setOnClickListener(mOpenClickListener);
            this.mTitle.setOnClickListener(mCloseClickListener);
            // The watcher is attached only as the after-change hook, so every edit in the search
            // field runs mSearchWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(this.mSearchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mSearchWatcher
);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mSearchInput, viewModelSubtitle);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, View view) {
                        // When mActions is null the click is dropped; a null view model is still
                        // passed on as the item.
                        switch(position) {
                            case 1:
                            {
                                FeedItem item = mViewModel;
                                FeedItem.ClickListener actions = mActions;
                                boolean actionsJavaLangObjectNull = (actions) != (null);
                                if (actionsJavaLangObjectNull) {
                                    actions.onPasteEmailClick(item);
                                }
                                break;
                            }
                            case 2:
                            {
                                FeedItem item = mViewModel;
                                FeedItem.ClickListener actions = mActions;
                                boolean actionsJavaLangObjectNull = (actions) != (null);
                                if (actionsJavaLangObjectNull) {
                                    actions.onInviteClick(item);
                                }
                                break;
                            }
                        }
    }
    // two-way binding: writes the edited text back into viewModel.subtitle
    private InverseBindingListener mSearchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the field's current text into the view model; when no view model is set, the
            // edit stays only in the view.
            java.lang.String searchInputGetTextString = TextViewBindingAdapter.getTextString(mSearchInput);
            FeedItem viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSubtitle(searchInputGetTextString);
            }
        }
    };
}
