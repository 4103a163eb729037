/*
 * Renders a single row linking to more questions, choosing its title from the item's hot-feed
 * flag, and forwards a tap on the row to the handler's onQuestionClick. Setters and item events
 * set bits in mDirtyFlags: 0x1 for a new item, 0x2 for a new handler and 0x4 for a full
 * invalidation. executeBindings takes a snapshot of those bits, clears them, and then writes the
 * title and, on a full pass, attaches the click listener.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;

/**
 * Binds a "more questions" row. The title depends on item.isHotFeed(), and a click on the
 * container goes to handler.onQuestionClick.
 */
public class ItemQuestionNewQuestionMoreBindingImpl extends QuestionItemBaseBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. mapBindings fills both slots, with the container at index 0
     * and the title at index 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The initial -1 is replaced by 0x4 in the constructor's invalidateAll. Every access holds the
     * lock on this.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout containerLayout;
    private final TextView titleText;
    private final View.OnClickListener clickListener;

    public ItemQuestionNewQuestionMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQuestionNewQuestionMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: 0x4 & 0x5 is nonzero, so the title is rebuilt, and the
                // listener block also runs.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the handler and 38 is the item. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setHandler((my.quarinor.androidapp.ui.feed.FeedItem.ClickListener) variable);
        }
        else if (38 == variableId) {
            setItem((my.quarinor.androidapp.ui.feed.FeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(my.quarinor.androidapp.ui.feed.FeedItem.ClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x2 & 0x5 and 0x2 & 0x4 are both zero, so a new handler redraws nothing. onItemClick
            // reads this.handler at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(my.quarinor.androidapp.ui.feed.FeedItem Item) {
        // Registers the item in observable slot 0, replacing the previous one, so its change
        // events reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.item = Item;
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
                return onChangeItem((my.quarinor.androidapp.ui.feed.FeedItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(my.quarinor.androidapp.ui.feed.FeedItem Item, int fieldId) {
        // Only a whole-object change (field id 0) triggers a rebind. Events with any other
        // property id return false and leave the title as drawn.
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
        java.lang.String title = null;
        my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.handler;
        boolean flagPure = false;
        my.quarinor.androidapp.ui.feed.FeedItem item = this.item;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs for a new item (0x1) or a full pass (0x4). A null item leaves flagPure false, so
        // the row shows more_question, while isHotFeed true gives more_new_question.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                flagPure = item.isHotFeed();
            }

            if(flagPure) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            if(flagPure) {
                    title = this.titleText.getResources().getString(R.string.more_new_question);
            }
            else {
                    title = this.titleText.getResources().getString(R.string.more_question);
            }
        }

        // The listener is attached only on a full pass, and the same instance is reused each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.containerLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // callback impls
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // item != null
        boolean itemItemIsbrief = false;
        // Handler != null
        boolean handlerJavaLangObjectNull = false;
        // Handler
        my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.handler;
        // item != null ? Handler != null : false
        boolean itemItemIsbriefNull = false;
        // item
        my.quarinor.androidapp.ui.feed.FeedItem item = this.item;



        // item != null
        itemItemIsbrief = (item) != (null);
        // Handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // item != null ? Handler != null : false
        itemItemIsbriefNull = (itemItemIsbrief)?(handlerJavaLangObjectNull):(false);
        // The item is tested first and the handler second, and both must be non-null or the tap is
        // dropped. The question, hot question, topic and user response are read from the item at
        // tap time.
        if (itemItemIsbriefNull) {
            handler.onQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
        }
    }
}
