/*
 * Binds an EarningShareViewModel to a row of three text views showing its post title, views text
 * and earning text. setItem stores the item, observes it in slot 0 and marks it dirty. A change
 * notification with field id 0 marks it dirty again, and executeBindings then reads the three
 * getters together and writes all three texts. A notification with any other field id is ignored,
 * so the texts keep their old values until the item is replaced, field 0 fires or the binding is
 * invalidated.
 */
package my.quarinor.androidapp.binding;

import android.view.View;

public class ItemEarningShareBindingImpl extends AbstractBannerBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView valueText;
    private final android.widget.TextView labelText;
    /**
     * Two bits: 0x1 for item replaced or field 0 changed, 0x2 for full invalidation. Both lie in
     * mask 0x3, so either one refreshes every text.
     */
    private long mDirtyFlags = -1L;

    public ItemEarningShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four bound views: the layout at index 0 and the three text views at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemEarningShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[3];
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass runs even before an item exists; with no item all three texts
        // are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 38 is handled; other ids return false, and a value of another type throws
        // ClassCastException.
        if (38 == variableId) {
            setItem((my.quarinor.androidapp.ui.feed.EarningShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(my.quarinor.androidapp.ui.feed.EarningShareViewModel Item) {
        // Registration in slot 0 routes the item's change notifications into onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((my.quarinor.androidapp.ui.feed.EarningShareViewModel) observable, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(my.quarinor.androidapp.ui.feed.EarningShareViewModel Item, int fieldId) {
        // Only field id 0 is tracked, and returning true requests a rebind. Other ids return
        // false, so no pass is scheduled for them.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits and gets
        // its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemViewsText = null;
        java.lang.String itemPostTitle = null;
        java.lang.String itemEarningText = null;
        my.quarinor.androidapp.ui.feed.EarningShareViewModel item = mItem;

        // Each bit that can be set is inside 0x3, so the three getters are always read and written
        // as a group. With a null item all three stay null and the text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getPostTitle()
                itemPostTitle = item.getPostTitle();
                // read item.getViewsText()
                itemViewsText = item.getViewsText();
                // read item.getEarningText()
                itemEarningText = item.getEarningText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemPostTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemViewsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemEarningText);
        }
    }
}
