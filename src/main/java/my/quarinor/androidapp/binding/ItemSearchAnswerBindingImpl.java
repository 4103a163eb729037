/*
 * Binds one answer row in search results. A QuestionSearchViewModel supplies the body, title and
 * stats texts, and a QuestionSearchListener receives clicks on the row. Setters and observable
 * notifications only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, and it writes the texts when the item bit (1) or the full-refresh bit (4) is
 * set. The click listener is attached on a full refresh and reads the current item and listener at
 * click time.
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

import com.borjabravo.readmoretextview.ReadMoreTextView;

import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.QuestionSearchViewModel;

public class ItemSearchAnswerBindingImpl extends BaseTextPairBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final ReadMoreTextView bodyText;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is observed, which is the item that setItem registers.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((QuestionSearchViewModel) object, fieldId);
    }

    private boolean onChangeItem(QuestionSearchViewModel item, int fieldId) {
        // Field id 0 is the data binding signal for a change to the whole object, so a
        // notification about a single property returns false and does not refresh the row.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setItemState(QuestionSearchViewModel.QuestionSearchListener ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // Bit 2 marks the listener, but executeBindings tests only masks 5 and 4, and
            // onItemClick reads mItemState when the click happens.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(QuestionSearchViewModel Item) {
        // Moves the observation in slot 0 from the old item to the new one, so that later change
        // notifications from this item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 4. executeBindings treats 4 as a reason to reattach
            // the click listener and, through mask 5, to rewrite the texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a flag set at the same time is either
            // handled in this pass or kept for the next one, and is never lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuestionSearchViewModel.QuestionSearchListener listener = this.mItemState;
        QuestionSearchViewModel question = this.mItem;
        // Mask 5 is item bit 1 plus full-refresh bit 4. For example, flags of 2 (listener only)
        // give 0, so no text work is done.
        long itemDirty = dirtyFlags & 5;
        Spannable body = null;
        Spannable title;
        String footer;
        if (itemDirty != 0 && question != null) {
            body = question.getAnswerSpannable(getRoot().getContext());
            title = question.getTitleSpannable(getRoot().getContext());
            footer = question.getStatsText(getRoot().getContext());
        } else {
            footer = null;
            title = null;
        }
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.mCallback);
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.bodyText, body);
            TextViewBindingAdapter.setText(this.firstText, footer);
            TextViewBindingAdapter.setText(this.secondText, title);
        }
    }

    public ItemSearchAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[1]);
        // This value is replaced straight away by invalidateAll below.
        this.mDirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.bodyText = (ReadMoreTextView) bindings[2];
        this.bodyText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so that the first pass, which sees bit 4,
        // attaches a non-null listener.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2
    public final void onItemClick(int position, View v) {
        QuestionSearchViewModel question = this.mItem;
        QuestionSearchViewModel.QuestionSearchListener questionSearchListener = this.mItemState;
        boolean hasListener = questionSearchListener != null;
        boolean hasQuestion = question != null;
        // A click that comes before both the item and the listener are set is dropped without any
        // call.
        if (hasListener && hasQuestion) {
            questionSearchListener.onQuestionSearchClicked(question, question.getQuestion());
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 2 and 38 are the generated ids of the listener and item variables. Any other id returns
        // false to show the variable was not accepted.
        if (2 == variableId) {
            setItemState((QuestionSearchViewModel.QuestionSearchListener) variable);
        } else if (38 != variableId) {
            return false;
        } else {
            setItem((QuestionSearchViewModel) variable);
        }
        return true;
    }
}
