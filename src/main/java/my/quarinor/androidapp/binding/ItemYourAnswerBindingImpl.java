/*
 * Binds one answer row: a container, a ReadMoreTextView for the answer body and two inherited text
 * views, all filled from a UserAnswerItem view model. Setters and the view model's change
 * callbacks only OR bits into dirtyFlags and request a rebind; executeBindings later snapshots
 * those bits and touches only the views whose inputs changed. The bits are 0x1 for a new or wholly
 * changed view model, 0x2 for the click handler, 0x4 for field 29, 0x8 for field 44 and 0x10 for
 * full invalidation. A container click goes through a PositionClickListener to onItemClick, which
 * forwards the view model and its UserAnswer to the handler.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.UserAnswerItem;
import my.quarinor.androidapp.ui.feed.UserAnswerItem.UserAnswerItemCallback;

public class ItemYourAnswerBindingImpl extends ArticleBaseBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The constructor's invalidateAll replaces this with 0x10, and 0x10 is in every mask in
     * executeBindings, so the first pass binds all views and the listener.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final ReadMoreTextView descriptionView;
    private final View.OnClickListener clickListener;

    public ItemYourAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root container at 0 and three views at 1 to 3; with sViewsWithIds null,
        // every slot comes from a view the layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemYourAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot that setViewModel registers as
        // local field 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.descriptionView = (ReadMoreTextView) bindings[2];
        this.descriptionView.setTag(null);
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
            // Assigns rather than ORs, since 0x10 alone already covers every view and the listener
            // on the next pass.
            dirtyFlags = 0x10L;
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
        // Ids 2 and 38 match the ones the setters send to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setClickHandler((UserAnswerItemCallback) variable);
        } else if (38 == variableId) {
            setViewModel((UserAnswerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(UserAnswerItemCallback ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // 0x2 is in no mask in executeBindings, so a new handler redraws nothing; onItemClick
            // reads the field only when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(UserAnswerItem lViewModel) {
        // Moves the observable registration to this view model, so its later notifications reach
        // onFieldChange as local field 0.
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
                return onChangeViewModel((UserAnswerItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(UserAnswerItem ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and is treated like a new view model; 29 and
        // 44 each mark one narrower bit; any other id returns false and requests no rebind.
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
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing happen in one locked step, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        my.quarinor.androidapp.ui.feed.UserAnswerItem.UserAnswerItemCallback clickHandler = this.clickHandler;
        my.quarinor.androidapp.ui.feed.UserAnswerItem viewModel = this.viewModel;
        java.lang.String titleViewTimeLikesCommentsTextViewModelContext = null;
        java.lang.String viewModelTitle = null;
        java.lang.String descriptionViewAnswerText = null;

        // 0x1d is 0x10|0x8|0x4|0x1; a handler-only change (0x2) skips every view model read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 is 0x10|0x4|0x1. For example, a field-44 change alone (0x8) skips this read and
            // also skips setting subtitleView, so the old title stays on screen.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.title
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            }
            // 0x19 is 0x10|0x8|0x1, so a field-44 change refreshes only the answer body.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.answerText
                descriptionViewAnswerText = viewModel != null ? viewModel.getAnswerText() : null;
            }
            // 0x11 covers only full invalidation and a new view model; with a null view model the
            // string stays null and titleView is cleared.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                // read viewModel.getTimeLikesCommentsText(context)
                titleViewTimeLikesCommentsTextViewModelContext = viewModel.getTimeLikesCommentsText(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The answer text goes to the project's setHtmlText extension rather than the stock
            // setText adapter used for the other two views.
            my.quarinor.androidapp.util.extensions.TextViewExtensionsKt.setHtmlText(this.descriptionView, descriptionViewAnswerText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewTimeLikesCommentsTextViewModelContext);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // viewModel
        my.quarinor.androidapp.ui.feed.UserAnswerItem viewModel = this.viewModel;
        // clickHandler
        my.quarinor.androidapp.ui.feed.UserAnswerItem.UserAnswerItemCallback clickHandler = this.clickHandler;

        boolean clickHandlerJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Position and view are not used; a click that arrives before both handler and view model
        // are set is dropped without error.
        if (clickHandlerJavaLangObjectNull && viewModelJavaLangObjectNull) {
            // viewModel.userAnswer
            my.quarinor.androidapp.data.model.UserAnswer userAnswer = viewModel.getUserAnswer();

            clickHandler.onUserAnswerClick(viewModel, userAnswer);
        }
    }
}
