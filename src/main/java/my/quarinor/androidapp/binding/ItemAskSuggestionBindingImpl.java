/*
 * Binds one question-suggestion row to a suggestion view model and a click handler. Each setter
 * stores its value, sets a dirty bit and requests a rebind, and executeBindings later copies the
 * item's primary flag, answer-count text and display title onto the inherited views. The item is
 * observed at slot 0, so a whole-object change notification from it marks it dirty again. The
 * handler is never read while binding: onItemClick reads both handler and item when the row is
 * tapped and forwards the item's data.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel;

/**
 * Implementing Callback2 lets the PositionClickListener built with id 1 route taps on mboundView1
 * back into onItemClick.
 */
public class ItemAskSuggestionBindingImpl extends StatusItemBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * This is the only view that gets a click listener; mboundView0 at index 0 is kept only so its
     * tag can be cleared.
     */
    private final RelativeLayout mboundView1;

    private final View.OnClickListener clickListener;

    // runtime
    private long mDirtyFlags = -1;

    public ItemAskSuggestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views from the root. Indices 0 and 1 stay in this class and
        // indices 2 to 4 go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAskSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single registration at slot 0 in
        // setItem.
        super(bindingComponent, root, 1, ((ImageView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[2]));
        // this.icon set in super
        this.icon.setTag(null);
        // this.title set in super
        this.title.setTag(null);
        // this.subtitle set in super
        this.subtitle.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((RelativeLayout) bindings[1]);
        this.mboundView1.setTag(null);

        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(root);
        
        // The id 1 comes back as the first argument of onItemClick, which ignores it because this
        // row has only one clickable view.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass fills every view and attaches the click
        // listener.
        this.invalidateAll();
    }

    /**
     * Assigning 0x4 instead of OR-ing it is enough, because both masks tested in executeBindings
     * (0x5 and 0x4) contain that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 2 and 38 return false, which tells the caller this layout has no such
        // variable.
        if (2 == variableId) {

            this.setHandler((QuestionSuggestionViewModel.QuestionSuggestionListener) variable);
            return true;
        } else if (38 == variableId) {

            this.setItem((QuestionSuggestionViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is outside both masks tested in executeBindings, so a new handler changes nothing on
     * screen and is only used when the row is clicked.
     */
    public void setHandler(QuestionSuggestionViewModel.QuestionSuggestionListener Handler) {


        this.itemHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(QuestionSuggestionViewModel Item) {

        // Moves the slot-0 observation to the new item, so only the current item's notifications
        // reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration, so every other slot falls through to false.
                return this.onChangeItem((QuestionSuggestionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(QuestionSuggestionViewModel Item, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object notification, marks the item dirty. A notification
            // for a single property returns false and leaves the row as it was.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemAnswerCountText = null;
        int itemPrimaryViewVISIBLEViewGONE = 0;
        java.lang.String textViewText = null;
        QuestionSuggestionViewModel.QuestionSuggestionListener Handler = null;
        boolean itemPrimary = false;
        QuestionSuggestionViewModel Item = null;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Handler = this.itemHandler;
        Item = this.item;

        // Mask 0x5 covers a new item and the full rebind. With a null item the texts stay null and
        // itemPrimary stays false.
        if ((dirtyFlags & 0x5L) != 0) {


            if (Item != null) {
                textViewText = Item.getDisplayTitle();
                itemPrimary = Item.isPrimary();
                itemAnswerCountText = Item.getAnswerCountText(getRoot().getContext());
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemPrimary) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: isPrimary true gives VISIBLE; false, or no item, gives GONE.
            itemPrimaryViewVISIBLEViewGONE = itemPrimary ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setVisibility(itemPrimaryViewVISIBLEViewGONE);
            // The answer-count text goes to title and the display title goes to subtitle.
            TextViewBindingAdapter.setText(this.title, itemAnswerCountText);
            TextViewBindingAdapter.setText(this.subtitle, textViewText);
        }
        if ((dirtyFlags & 0x4L) != 0) {


            // The listener instance never changes, so it is attached only on the full-rebind bit:
            // after construction or after invalidateAll.
            this.mboundView1.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {

        // Handler and item are read at tap time, and the position and view arguments are unused. A
        // tap is dropped unless both are non-null.
        final QuestionSuggestionViewModel Item = this.item;

        final QuestionSuggestionViewModel.QuestionSuggestionListener Handler = this.itemHandler;

        boolean HandlerJavaLangObjectNull = (Handler) != (null);

        boolean itemJavaLangObjectNull = (Item) != (null);

        if (HandlerJavaLangObjectNull) {

            if (itemJavaLangObjectNull) {


                // Suggestion, fallback title and kind are fetched from the item at the moment of
                // the tap, not from the last bind.
                Handler.onSuggestionClicked(Item, Item.getSuggestion(), Item.getFallbackTitle(),
                        Item.getKind());
            }
        }
    }
}
