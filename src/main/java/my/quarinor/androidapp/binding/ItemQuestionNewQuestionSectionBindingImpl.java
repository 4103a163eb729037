/*
 * Keeps a feed row's avatar, title and click wiring in step with a FeedItem and a click handler,
 * using the Android data binding library. Setters and observed item changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views the bits select. Bit 0x1 marks an item change, 0x2 a handler
 * change and 0x4 a full invalidation. The handler is never pushed into a view: it is read only
 * when clickableLayout is tapped and PositionClickListener calls back into onItemClick.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

/**
 * Binds a suggested or new question row. The avatar icon and title depend on isHotFeed, and a
 * click on clickableLayout goes to handler.onQuestionClick.
 */
public class ItemQuestionNewQuestionSectionBindingImpl extends AvatarBaseBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout containerLayout;
    private final android.widget.LinearLayout clickableLayout;
    private final TextView titleText;
    private final View.OnClickListener clickListener;

    public ItemQuestionNewQuestionSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views from root into an array by binding index, and indices 0 to
        // 3 are cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuestionNewQuestionSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding can register; the item is
        // the only one and uses local id 0.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        // mapBindings found these views through their layout tags; each tag is cleared once its
        // view is stored.
        this.avatarView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Runs after every view field is assigned, so the first executeBindings can attach the
        // listener and fill the item views even when no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced by 0x4, which every mask in
        // executeBindings includes.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; executeBindings clears them all at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 goes to setHandler and id 38 to setItem; any other id returns false and changes
     * nothing, and a value of the wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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

    /**
     * Only bit 0x2 is set, and executeBindings has no branch for it, because onItemClick reads the
     * handler at tap time.
     */
    public void setHandler(my.quarinor.androidapp.ui.feed.FeedItem.ClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(my.quarinor.androidapp.ui.feed.FeedItem Item) {
        // Registers the new item as observed under local field id 0, replacing the previous
        // registration, so the item's own change notifications reach onFieldChange.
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
        // Field id 0 sets 0x1, the same bit setItem sets, so the whole row is rebound; any other
        // field id returns false and schedules nothing.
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
        my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.handler;
        java.lang.String title = null;
        Drawable avatarIcon = null;
        java.lang.String avatarPhoto = null;
        boolean flagPure = false;
        my.quarinor.androidapp.ui.feed.FeedItem item = this.item;

        // The snapshot and clear happen under the lock, so a setter that runs while the views
        // below are updated leaves fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x5 covers an item change or a full invalidation. With a null item, flagPure stays
        // false and the row gets the star icon and the suggested title. Example: setItem with
        // isHotFeed true leaves flags at 0x1, and 0x1 & 0x5 is nonzero, which yields
        // ic_new_question and new_question_title.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                flagPure = item.isHotFeed();
                avatarPhoto = item.getCoverPhoto();
            }
            if(flagPure) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }

                avatarIcon = flagPure ? getDrawableFromResource(avatarView, R.drawable.ic_new_question) : getDrawableFromResource(avatarView, R.drawable.ic_recommended_star);

            if(flagPure) {
                    title = this.titleText.getResources().getString(R.string.new_question_title);
            }
            else {
                    title = this.titleText.getResources().getString(R.string.suggested_question_title);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The icon drawable is applied first, then loadImage is handed the cover photo,
            // possibly null, with a null placeholder.
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, avatarIcon);
            ImageLoaderKt.loadImage(this.avatarView, avatarPhoto, (Integer) null);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The listener is attached only on invalidation, because the same clickListener object
        // serves every later item and handler.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickableLayout.setOnClickListener(this.clickListener);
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
        // Item and handler are copied to locals and both must be non-null; otherwise the tap is
        // dropped without a call.
        if (itemItemIsbriefNull) {
            handler.onQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
        }
    }
}
