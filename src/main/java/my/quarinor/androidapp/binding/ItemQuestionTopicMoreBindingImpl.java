/*
 * Shows a feed item's "more from topic" text in a row and sends a tap on that row to a listener's
 * onQuestionClick. Each setter and each change notice from the observed item sets a bit in
 * mDirtyFlags and then asks for a rebind. The bits are 0x1 for the item, 0x2 for the listener and
 * 0x4 for a full refresh. executeBindings takes a copy of the bits and clears them under the lock,
 * then updates only the views whose inputs changed. The item's change notices arrive through
 * registration slot 0, which setItem sets up.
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
import my.quarinor.androidapp.ui.feed.FeedItem;

public class ItemQuestionTopicMoreBindingImpl extends ItemQuestionTopicMoreBaseBinding implements PositionClickListener.Callback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1 so every bit counts as dirty until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    private final android.view.View.OnClickListener moreClickListener;
    private final LinearLayout moreLayout;
    private final TextView moreText;

    public ItemQuestionTopicMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of views to look up: index 0 is the layout and index 1 is the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemQuestionTopicMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; setItem uses slot 0.
        super(bindingComponent, root, 1
        );
        moreLayout = (LinearLayout) bindings[0];
        moreLayout.setTag((Object) null);
        moreText = (TextView) bindings[1];
        moreText.setTag((Object) null);
        setRootTag(root);
        // Callback id 1 comes back to onItemClick as sourceId, which that method does not check
        // because there is only one clickable view.
        moreClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 passes both the 0x4 check and the 0x5 check in
            // executeBindings, so a full refresh redoes the listener and the text.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 2 and 38 return false, so the caller can tell this layout has no such
        // variable.
        if (2 == variableId) {
            setClickListener((my.quarinor.androidapp.ui.feed.FeedItem.ClickListener) variable);
        }
        else if (38 == variableId) {
            setItem((my.quarinor.androidapp.ui.feed.FeedItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * onItemClick reads the listener when a click happens, so no view update in executeBindings
     * checks bit 0x2.
     */
    public void setClickListener(FeedItem.ClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(FeedItem item) {
        // Moves observation in slot 0 to the new item, so that item's notices reach onFieldChange
        // as localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItem((my.quarinor.androidapp.ui.feed.FeedItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItem(FeedItem item, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other field id returns false and causes no
        // rebind.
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
        long dirtyFlags;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so a change that arrives
            // during binding sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FeedItem.ClickListener clickListener = this.clickListener;
        FeedItem item = this.item;
        java.lang.String itemMoreFromTopicText = null;

        // 0x5 is the item bit plus the full-refresh bit. After only setItem the flags are 0x1, so
        // the text is recomputed but the listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemMoreFromTopicText = item.getMoreFromTopicText(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            moreLayout.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the text is set to null.
            TextViewBindingAdapter.setText(moreText, itemMoreFromTopicText);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // The fields are read once into locals, so the null checks and the call use the same
        // objects.
        FeedItem item = this.item;
        FeedItem.ClickListener handler = this.clickListener;
        boolean handlerBoolean = handler != null;
        if (handlerBoolean &&  (item != null) ) {
            handler.onQuestionClick(item,
                        item.getQuestion(),
                        item.getHotQuestion(),
                        item.getTopic(),
                        item.getUserResponse());
        }
    }
}
