/*
 * Binds one question summary row from a QuestionSummaryItem: two inherited text views and a
 * clickable container. Setters and the view model's change callbacks OR bits into dirtyFlags and
 * request a rebind; executeBindings snapshots and clears them, then updates only the views whose
 * masks match. The bits are 0x1 for a new or wholly changed view model, 0x2 for the handler, 0x4
 * for field 29 and 0x8 for full invalidation. Container clicks reach onItemClick through a
 * PositionClickListener and are forwarded with the item's Question.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.QuestionSummaryItem;

public class ItemYourQuestionBindingImpl extends CommentBaseBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x8, which every mask in
     * executeBindings includes, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final View.OnClickListener clickListener;

    public ItemYourQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root container at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemYourQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the observable view model that setViewModel registers.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are replaced by 0x8, which already covers all
            // of them.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setClickHandler((QuestionSummaryItem.QuestionSummaryItemCallback) variable);
        } else if (38 == variableId) {
            setViewModel((QuestionSummaryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(QuestionSummaryItem.QuestionSummaryItemCallback ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // 0x2 is in no mask in executeBindings; the handler is read only at click time in
            // onItemClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(QuestionSummaryItem lViewModel) {
        // Registers the new view model as observable local field 0, so its notifications come back
        // through onFieldChange.
        updateRegistration(0, lViewModel);
        this.viewModel = lViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QuestionSummaryItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionSummaryItem ViewModel, int fieldId) {
        // Only field ids 0 and 29 mark work; any other property change returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and zero happen under one lock, so bits set by a concurrent setter land in the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionSummaryItem.QuestionSummaryItemCallback clickHandler = this.clickHandler;
        java.lang.String viewModelTitle = null;
        my.quarinor.androidapp.ui.feed.QuestionSummaryItem viewModel = this.viewModel;
        java.lang.String titleViewTimeViewsAnswerTextViewModelContext = null;

        // 0xd is 0x8|0x4|0x1; a handler-only change (0x2) skips the title read.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.title
            viewModelTitle = viewModel != null ? viewModel.getTitle() : null;

            // 0x9 leaves out 0x4: a field-29 change refreshes subtitleView with the title but
            // leaves titleView as it is. With a null view model the text stays null and titleView
            // is cleared.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                // read viewModel.getTimeViewsAnswerText(context)
                titleViewTimeViewsAnswerTextViewModelContext = viewModel.getTimeViewsAnswerText(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewTimeViewsAnswerTextViewModelContext);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // viewModel
        my.quarinor.androidapp.ui.feed.QuestionSummaryItem viewModel = this.viewModel;
        // clickHandler
        QuestionSummaryItem.QuestionSummaryItemCallback clickHandler = this.clickHandler;

        boolean clickHandlerJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both the handler and the view model must be set, otherwise the click is dropped
        // silently; position and view are not used.
        if (clickHandlerJavaLangObjectNull && viewModelJavaLangObjectNull) {
            // viewModel.question
            my.quarinor.androidapp.data.model.Question summaryJavaLangObjectQuestion = viewModel.getQuestion();

            clickHandler.onQuestionSummaryClick(viewModel, summaryJavaLangObjectQuestion);
        }
    }
}
