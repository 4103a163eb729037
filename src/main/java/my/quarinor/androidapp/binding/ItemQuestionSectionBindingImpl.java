/*
 * Binds a row made of an avatar, a left and right container and two texts to a FeedItem. It uses
 * the same dirty-bit scheme as the row bindings above: 0x1 for the item, 0x2 for the handler and
 * 0x4 for a full invalidation. The item's user-info flag decides which one of rightContainer and
 * titleView is shown. The avatar loads the user picture with the item's placeholder, and the
 * subtitle gets the ask-question text. Taps on leftContainer reach onItemClick through a
 * PositionClickListener and are forwarded to the handler's onQuestionClick.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.FeedItem;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

/**
 * The views are held by ProfileHeaderBinding; this class only fills them and owns the click
 * listener.
 */
public class ItemQuestionSectionBindingImpl extends ProfileHeaderBinding implements PositionClickListener.Callback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Begins with all bits set, then invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public ItemQuestionSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 5 views, and indices 0 to 4 are handed to the superclass constructor
        // in the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemQuestionSectionBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RoundedImageView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // Layout tags used to locate the views are cleared now that each view is held in a field.
        avatarView.setTag((java.lang.Object) null);
        leftContainer.setTag((java.lang.Object) null);
        rightContainer.setTag((java.lang.Object) null);
        titleView.setTag((java.lang.Object) null);
        subtitleView.setTag((java.lang.Object) null);
        setRootTag(root);
        // sourceId 1 is passed back to onItemClick, which does not branch on it.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Pending bits are replaced with 0x4, so the next pass rebinds the item views and
            // reattaches the listener.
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
     * Marks 0x2 only, and no executeBindings branch tests it, because the handler is read when the
     * row is tapped.
     */
    public void setHandler(FeedItem.ClickListener handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(FeedItem item) {
        // Observes the item under local field id 0, replacing the previous item's registration, so
        // its change notifications come back through onFieldChange.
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
            case 0 :
                return onChangeItem((my.quarinor.androidapp.ui.feed.FeedItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(FeedItem item, int fieldId) {
        // Field id 0 reuses bit 0x1 and asks for a rebind; other field ids return false and are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and zeroed under the lock, so changes made during the view updates
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FeedItem.ClickListener handler = this.handler;
        FeedItem item = this.item;

        java.lang.String itemAskQuestionText = null;
        boolean itemHasUserInfo = false;
        int itemAvatarPlaceholder = 0;
        java.lang.String itemUserPicture = null;

        int titleViewVISIBLERightContainerGONE = 0;
        int rightContainerVISIBLETitleViewGONE = 0;

        // Runs for an item change or an invalidation. A null item leaves hasUserInfo false, the
        // placeholder at 0 and the texts and picture null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // The ask-question text is built with the root view's context at bind time.
                itemAskQuestionText = item.getAskQuestionText(getRoot().getContext());
                itemHasUserInfo = item.getHasUserInfo();
                itemAvatarPlaceholder = item.getAvatarPlaceholder();
                itemUserPicture = item.getUserPicture();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (itemHasUserInfo) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // Example: hasUserInfo true gives rightContainer VISIBLE and titleView GONE, and
            // false, including a null item, gives the reverse, so one of the two is shown after
            // each bind.
            titleViewVISIBLERightContainerGONE = (itemHasUserInfo) ? android.view.View.GONE : android.view.View.VISIBLE;
            rightContainerVISIBLETitleViewGONE = (itemHasUserInfo) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // When no item is set, loadImage gets a null picture and placeholder 0.
            ImageLoaderKt.loadImage(avatarView, itemUserPicture, itemAvatarPlaceholder);
            rightContainer.setVisibility(rightContainerVISIBLETitleViewGONE);
            titleView.setVisibility(titleViewVISIBLERightContainerGONE);
            TextViewBindingAdapter.setText(subtitleView, itemAskQuestionText);
        }

        // The listener is attached once per invalidation, since the same object serves every item.
        if ((dirtyFlags & 0x4L) != 0) {
            leftContainer.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        FeedItem item = this.item;
        FeedItem.ClickListener handler = this.handler;
        boolean handlerBoolean = handler != null;
        // Both the handler and the item must be non-null, or the tap does nothing.
        if (handlerBoolean &&  (item != null) ) {
            handler.onQuestionClick(item,
                        item.getQuestion(),
                        item.getHotQuestion(),
                        item.getTopic(),
                        item.getUserResponse());
        }
    }
}
