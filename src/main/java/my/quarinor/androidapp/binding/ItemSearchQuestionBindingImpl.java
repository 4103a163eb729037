/*
 * Binds one question row of a search result list to a QuestionItem and sends taps on the row to a
 * QuestionItem.QuestionItemCallback. Setter calls and the model's change notifications set bits in
 * mDirtyFlags (0x1 model, 0x2 listener, 0x4 full rebind) and request a rebind. executeBindings
 * takes those bits, attaches the row listener on 0x4 and refreshes both texts when 0x1 or 0x4 is
 * set. The listener is read only when a tap happens.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.QuestionItem;

public class ItemSearchQuestionBindingImpl extends StatsItemBinding implements PositionClickListener.Callback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;

    public ItemSearchQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has three views, indexed 0 to 2 in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets 0x4, so the first pass attaches the row listener and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActionListener((QuestionItem.QuestionItemCallback) variable);
        }
        else if (38 == variableId) {
            setViewModel((QuestionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionListener(QuestionItem.QuestionItemCallback actionListener) {
        this.mActionListener = actionListener;
        synchronized(this) {
            // 0x2 matches none of executeBindings' masks, so a new listener redraws nothing and is
            // used on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(QuestionItem viewModel) {
        // Observation moves to the new model before it is stored, so its notifications reach
        // onFieldChange under local id 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return onChangeViewModel((QuestionItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionItem viewModel, int fieldId) {
        // Only fieldId 0, meaning all properties, is handled. A notification for a single property
        // returns false and refreshes nothing, since both texts are read only on bit 0x1 or 0x4.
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
            // Takes and clears the pending bits under the lock, so changes made during this pass
            // set fresh bits for a later one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        QuestionItem.QuestionItemCallback actionListener = mActionListener;
        QuestionItem viewModel = mViewModel;
        String viewModelViewsAndAnswerText = null;
        Spannable viewModelTitleSpannable = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With no model, both texts stay null, and the views are cleared below.
                if (viewModel != null) {
                    // read viewModel.getTitleSpannable(getRoot().getContext())
                    viewModelTitleSpannable = viewModel.getTitleSpannable(getRoot().getContext());
                    // read viewModel.getViewsAndAnswerText(getRoot().getContext())
                    viewModelViewsAndAnswerText = viewModel.getViewsAndAnswerText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only on a full rebind and stays attached afterwards.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // primaryText gets the views-and-answers text and secondaryText gets the title.
            TextViewBindingAdapter.setText(this.primaryText, viewModelViewsAndAnswerText);
                TextViewBindingAdapter.setText(this.secondaryText, viewModelTitleSpannable);
        }
    }

    @Override
    public final void onItemClick(int sourceId ,android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model and listener are read at tap time, and sourceId is not checked because the row
        // has only one listener; if either is null the tap is ignored.
        QuestionItem viewModel = mViewModel;
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;
        QuestionItem.QuestionItemCallback actionListener = mActionListener;

        // actionListener.onQuestionClick(viewModel, viewModel.getQuestion())
            viewModelJavaLangObjectNull = (viewModel) != (null);
            actionListenerJavaLangObjectNull = (actionListener) != (null);
        if (viewModelJavaLangObjectNull && actionListenerJavaLangObjectNull) {
            actionListener.onQuestionClick(viewModel, viewModel.getQuestion());
        }
    }
}
