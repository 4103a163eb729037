/*
 * Binds a hot-question feed row to a FeedItem and routes taps on five views through one
 * onItemClick callback to a FeedItem.ClickListener. Setters and change notices set bits in
 * mDirtyFlags and ask for a rebind: 0x1 marks a new or wholly changed item, 0x2 a new listener,
 * 0x4 a change to the item's field 51 and 0x8 a full invalidation. executeBindings takes and
 * clears these bits under the lock. It refreshes the follow-state views for any bit in 0xd, the
 * badge and texts for 0x9, and attaches the click listeners for 0x8. The listener is never bound
 * to a view; onItemClick reads it, along with the item, when a tap arrives.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.FeedItem;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

/**
 * Implements Callback2 so every PositionClickListener created in the constructor reports taps back
 * into this binding.
 */
public class ItemQuestionHotNowBindingImpl extends ActionBaseBinding implements PositionClickListener.Callback2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    private final TextView nameView2;
    private final TextView statusView2;
    
    /**
     * Five listener objects, one per clickable view, each built with its own id from 1 to 5. They
     * are created once and reused across rebinds.
     */
    private final android.view.View.OnClickListener z_FollowButton_FeedItemSubtitleClick_mAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener z_FollowButton_FeedItemClick_mAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener z_FollowButton_FeedItemActionClick_mAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener z_FollowButton_FeedItemFollowClick_mAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener z_FollowButton_FeedItemNameClick_mAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8 before the
     * first binding.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Resolves a 10-slot bindings array (indices 0 to 9), with no included layouts and no views
     * mapped by id alone.
     */
    public ItemQuestionHotNowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    
    private ItemQuestionHotNowBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // One observable slot is reserved for the item. Seven of the ten views are handed to
        // ActionBaseBinding; the row root at slot 0 and the text views at slots 2 and 4 stay in
        // this class.
        super(bindingComponent, root, 1,
                (TextView) bindings[5],
                (ImageButton) bindings[3],
                (TextView) bindings[9],
                (ImageView) bindings[7],
                (ImageView) bindings[1],
                (LinearLayout) bindings[6],
                (TextView) bindings[8]);
        
        // Each view's tag is reset after lookup, and setRootTag then attaches this binding to the
        // root view.
        this.nameView.setTag(null);
        this.followButton.setTag(null);
        this.statusView.setTag(null);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.actionContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView2 = (TextView) bindings[2];
        this.nameView2.setTag(null);
        this.statusView2 = (TextView) bindings[4];
        this.statusView2.setTag(null);
        this.followLabel.setTag(null);
        
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings pass it
        // triggers attaches them under bit 0x8.
        z_FollowButton_FeedItemSubtitleClick_mAndroidViewViewOnClickListener = new PositionClickListener(this, 5);
        z_FollowButton_FeedItemClick_mAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        z_FollowButton_FeedItemActionClick_mAndroidViewViewOnClickListener = new PositionClickListener(this, 4);
        z_FollowButton_FeedItemFollowClick_mAndroidViewViewOnClickListener = new PositionClickListener(this, 2);
        z_FollowButton_FeedItemNameClick_mAndroidViewViewOnClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 forces a full rebind, because that bit lies inside every mask
            // executeBindings tests (0xd, 0x9 and 0x8).
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 takes the listener and 38 the item. Any other id returns false, so the
        // caller knows it was not applied.
        switch (variableId) {
            case 2:
                setListener((FeedItem.ClickListener) variable);
                break;
            case 38:
                setItem((FeedItem) variable);
                break;
            default:
                return false;
        }
        return true;
    }
    
    public void setListener(FeedItem.ClickListener listener) {
        // Bit 0x2 matches no mask in executeBindings, so this rebind changes no view. The new
        // listener is used from the next tap, because onItemClick reads this.listener at that
        // point.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    public void setItem(FeedItem item) {
        // Switches the slot-0 observer to the new item, so only its change notices reach
        // onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChange((FeedItem) object, fieldId);
        }
        return false;
    }
    
    private boolean onItemChange(FeedItem ItemObject, int fieldId) {
        // Field id 0 (the whole item) counts as a new item. Field id 51 sets only 0x4, which
        // refreshes the follow-state views. Any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock keeps any bits set during this pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable avatarViewDrawableIconViewDrawableIcFollowQuestion = null;
        // field item.viewsAndAnswersText
        java.lang.String itemViewsAndAnswersText = null;
        int followLabelColorPurpleColorGrey4f = 0;
        String followLabelAndroidStringUnfollowFollowLabelAndroidStringFollow = null;
        int itemIconRes = 0;
        // field item.questionTitle
        java.lang.String itemQuestionTitle = null;
        boolean itemFollowing1 = false;
        FeedItem.ClickListener listener = this.listener;
        FeedItem item = this.item;
        
        // Worked case: a field-51 change leaves dirtyFlags at 0x4, which hits 0xd but not 0x9. The
        // follow icon, label text and colour are redone, while the badge, the views-and-answers
        // text and the question title are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            
            
            if ((dirtyFlags & 0x9L) != 0) {
                // A null item leaves the icon resource at 0 and both texts null.
                if (item != null) {
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                    // read item.questionTitle
                    itemQuestionTitle = item.getQuestionTitle();
                    // read item.viewsAndAnswersText
                    itemViewsAndAnswersText = item.getViewsAndAnswersText(getRoot().getContext());
                }
            }
            // read item.following
            itemFollowing1 = false;
            // Following is read whenever this block runs, not only on item changes, so a field-51
            // notice alone still picks up the new state. A null item counts as not following.
            if (item != null) {
                // read item.following
                itemFollowing1 = item.isFollowing();
            }
            
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemFollowing1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read item.following ? @color/purple : @color/grey_4f
            followLabelColorPurpleColorGrey4f = getColorFromResource(followLabel, itemFollowing1 ? R.color.purple : R.color.grey_4f);
            // read item.following ? @drawable/ic_follow_question_active : @drawable/ic_follow_question
            if (itemFollowing1) {
                // When following, the row shows the active follow icon, the unfollow text and
                // purple. Otherwise, including with a null item, it shows the plain icon, the
                // follow text and grey_4f.
                avatarViewDrawableIconViewDrawableIcFollowQuestion = getDrawableFromResource(avatarView, R.drawable.ic_follow_question_active);
            } else {
                avatarViewDrawableIconViewDrawableIcFollowQuestion = getDrawableFromResource(avatarView, R.drawable.ic_follow_question);
            }
            // read item.following ? @string/unfollow : @string/follow
            followLabelAndroidStringUnfollowFollowLabelAndroidStringFollow = itemFollowing1 ? followLabel.getResources().getString(R.string.unfollow) : followLabel.getResources().getString(R.string.follow);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            
            // Attached only on a full invalidation, since the listener objects never change. Each
            // view gets the listener carrying its own id.
            this.nameView.setOnClickListener(z_FollowButton_FeedItemNameClick_mAndroidViewViewOnClickListener);
            this.followButton.setOnClickListener(z_FollowButton_FeedItemFollowClick_mAndroidViewViewOnClickListener);
            this.statusView.setOnClickListener(z_FollowButton_FeedItemSubtitleClick_mAndroidViewViewOnClickListener);
            this.actionContainer.setOnClickListener(z_FollowButton_FeedItemActionClick_mAndroidViewViewOnClickListener);
            this.rootLayout.setOnClickListener(z_FollowButton_FeedItemClick_mAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            
            // The icon, label text and colour were all derived from the same isFollowing read, so
            // the three always agree.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarView, avatarViewDrawableIconViewDrawableIcFollowQuestion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followLabel, followLabelAndroidStringUnfollowFollowLabelAndroidStringFollow);
            this.followLabel.setTextColor(followLabelColorPurpleColorGrey4f);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            
            // badgeView shows the item's icon resource, nameView2 the views-and-answers text and
            // statusView2 the question title. All three are written only on bits 0x1 or 0x8.
            ImageLoaderKt.loadImageResource(this.badgeView, itemIconRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView2, itemViewsAndAnswersText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView2, itemQuestionTitle);
        }
    }
    
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // listener
        FeedItem.ClickListener listener = this.listener;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        FeedItem item = this.item;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        
        // Nothing happens unless both listener and item are non-null. Positions 1 (row) and 5
        // (statusView) both reach onQuestionClick, 2 (followButton) reaches onCloseClick, 3
        // (nameView) reaches onAnswerClick and 4 (actionContainer) reaches onFollowQuestionClick.
        // Any other position is ignored.
        switch (position) {
            // Each branch reads the question, hot question, topic and user response from the item
            // at tap time, so the listener sees the item's current values rather than those from
            // the last rebind. The getters run only after both null checks pass.
            case 1: {
                // listener.onQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse())
                
                
                listenerJavaLangObjectNull = (listener) != (null);
                itemJavaLangObjectNull = (item) != (null);
                
                
                
                if ((listenerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
                    
                    listener.onQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 2: {
                // listener.onCloseClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse())
                
                
                listenerJavaLangObjectNull = (listener) != (null);
                itemJavaLangObjectNull = (item) != (null);
                
                
                
                if ((listenerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
                    
                    listener.onCloseClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 3: {
                // listener.onAnswerClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse())
                
                
                listenerJavaLangObjectNull = (listener) != (null);
                itemJavaLangObjectNull = (item) != (null);
                
                
                
                if ((listenerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
                    
                    listener.onAnswerClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 4: {
                // listener.onFollowQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse())
                
                
                listenerJavaLangObjectNull = (listener) != (null);
                itemJavaLangObjectNull = (item) != (null);
                
                
                
                if ((listenerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
                    
                    listener.onFollowQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 5: {
                // listener.onQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse())
                
                
                listenerJavaLangObjectNull = (listener) != (null);
                itemJavaLangObjectNull = (item) != (null);
                
                
                
                if ((listenerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
                    
                    listener.onQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
        }
    }
}
