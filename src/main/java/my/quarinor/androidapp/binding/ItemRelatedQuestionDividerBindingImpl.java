/*
 * Binds a related-question row whose only view work is attaching a click handler to the title
 * text. Taps go to the current listener together with the current question. In mDirtyFlags, bit 1
 * marks the question replaced, 2 the listener set and 4 a full bind. executeBindings acts only on
 * bit 4, so the setters just request a pass while the click handler reads the latest fields.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel;

public class ItemRelatedQuestionDividerBindingImpl extends BaseRelativeTextBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout container;
    private final View.OnClickListener mCallback;
    /**
     * Set to -1 in the constructor and then replaced by invalidateAll with 4.
     */
    private long mDirtyFlags;

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the question model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((RelatedQuestionViewModel) object, fieldId);
    }

    private boolean onChangeItem(RelatedQuestionViewModel item, int fieldId) {
        // Only a whole-object notification (fieldId 0) is recorded; any other property id returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the listener under variable id 2 and sets bit 2, which no branch of executeBindings
     * reads.
     */
    public void setItemState(RelatedQuestionViewModel.RelatedQuestionListener ItemState) {
        this.listener = ItemState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(RelatedQuestionViewModel Item) {
        // Registers slot 0 on the new question so its notifications reach onChangeItem.
        updateRegistration(0, Item);
        this.user = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit executeBindings tests, so this is what attaches the click
            // listener.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RelatedQuestionViewModel.RelatedQuestionListener listener = this.listener;
        RelatedQuestionViewModel question = this.user;
        // Bits 1 and 2 never match here, so replacing the question or the listener changes no
        // view; both are read at click time instead.
        if ((dirtyFlags & 4) != 0) {
            this.titleText.setOnClickListener(this.mCallback);
        }
    }

    public ItemRelatedQuestionDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRelatedQuestionDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two views are mapped: bindings[1] is the title TextView and bindings[0] the root
        // RelativeLayout; one observer slot is reserved.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Callback id 1 is passed through but onItemClick does not use it.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // my.quarinor.androidapp.ui.listener.PositionClickListener.Callback2
    public final void onItemClick(int position, View v) {
        RelatedQuestionViewModel question = this.user;
        RelatedQuestionViewModel.RelatedQuestionListener relatedQuestionListener = this.listener;
        boolean hasListener = relatedQuestionListener != null;
        boolean hasQuestion = question != null;
        if (hasListener && hasQuestion) {
            relatedQuestionListener.onRelatedQuestionClicked(question, question.getItem());
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 goes to setItemState, id 38 to setItem, and any other id returns false.
        if (2 == variableId) {
            setItemState((RelatedQuestionViewModel.RelatedQuestionListener) variable);
        } else if (38 != variableId) {
            return false;
        } else {
            setItem((RelatedQuestionViewModel) variable);
        }
        return true;
    }
}
