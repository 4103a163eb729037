/*
 * Binds a question feed card to a FeedItem: title, best-answer author and badge, answer preview,
 * cover image, and vote icons, colours and counts. It also routes seven click sources to a
 * FeedItem.ClickListener. Each setter and each observed item property sets its own dirty bit: 0x1
 * for the item, 0x2 for the listener, 0x4, 0x8, 0x10 and 0x20 for four vote fields, and 0x40 for a
 * full invalidation. executeBindings takes a snapshot of the bits and tests it against combined
 * masks, so a single vote change rereads and rewrites only that part of the card, while an item
 * change or an invalidation refreshes all of it. Click listeners are attached only on invalidation
 * and read the item and listener only when tapped.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.FeedItem;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;
import my.quarinor.androidapp.util.extensions.TextViewExtensionsKt;

public class ItemQuestionTextBindingImpl extends ItemQuestionTextBaseBinding implements PositionClickListener.Callback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * lyt_content has an id but no binding expression, so it is placed through this id map at
     * index 20 of the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lyt_content, 20);
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    private final android.view.View.OnClickListener shareListener;
    private final android.view.View.OnClickListener tagListener;
    private final android.view.View.OnClickListener answerListener;
    private final android.view.View.OnClickListener reportListener;
    private final android.view.View.OnClickListener userListener;
    private final android.view.View.OnClickListener itemListener;
    private final android.view.View.OnClickListener questionListener;
    private final RelativeLayout questionLayout;
    private final TextView questionTitleText;
    private final LinearLayout tagsLayout;
    private final LinearLayout userLayout;
    private final TextView userLabelText;
    private final TextView answeredAtText;

    public ItemQuestionTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 21 slots are indices 0 to 20; index 20 holds the id-mapped lyt_content, which the
        // superclass receives as a LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemQuestionTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[19]
                , (ImageView) bindings[18]
                , (RoundedImageView) bindings[8]
                , (RoundedImageView) bindings[9]
                , (RoundedImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[15]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[11]
                , (ReadMoreTextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
        );
        shareButton.setTag((Object) null);
        reportButton.setTag((Object) null);
        coverImageView.setTag((Object) null);
        pictureView.setTag((Object) null);
        userAvatarView.setTag((Object) null);
        answerIconView.setTag((Object) null);
        thumbDownView.setTag((Object) null);
        thumbUpView.setTag((Object) null);
        answerLayout.setTag((Object) null);
        itemLayout.setTag((Object) null);
        // These six views are kept in this class rather than the superclass; each one's layout tag
        // is cleared after it is stored.
        questionLayout = (RelativeLayout) bindings[0];
        questionLayout.setTag((Object) null);
        questionTitleText = (TextView) bindings[1];
        questionTitleText.setTag((Object) null);
        tagsLayout = (LinearLayout) bindings[17];
        tagsLayout.setTag((Object) null);
        userLayout = (LinearLayout) bindings[2];
        userLayout.setTag((Object) null);
        userLabelText = (TextView) bindings[5];
        userLabelText.setTag((Object) null);
        answeredAtText = (TextView) bindings[6];
        answeredAtText.setTag((Object) null);
        answerText.setTag((Object) null);
        viewsAndAnswersText.setTag((Object) null);
        downvoteCountText.setTag((Object) null);
        upvoteCountText.setTag((Object) null);
        setRootTag(root);
        // Each sourceId selects a case in onItemClick: 1 question, 2 user, 3 upvote, 4 downvote,
        // 5 answer, 6 share to other apps, 7 question menu.
        shareListener = new PositionClickListener(this, 7);
        // tagListener is set on tagsLayout, answerListener on answerLayout, itemListener on
        // itemLayout, reportListener on reportButton, userListener on userLayout, questionListener
        // on questionLayout and shareListener on shareButton.
        tagListener = new PositionClickListener(this, 5);
        answerListener = new PositionClickListener(this, 4);
        reportListener = new PositionClickListener(this, 6);
        userListener = new PositionClickListener(this, 2);
        itemListener = new PositionClickListener(this, 3);
        questionListener = new PositionClickListener(this, 1);
        // Runs after all listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the only bit that attaches listeners. It also sits inside every item mask
            // (0x41, 0x45, 0x49, 0x51, 0x61), so one invalidation rebinds every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the listener-only 0x2, is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
     * Only 0x2 is set, and no mask in executeBindings contains it: 0x7d excludes it. onItemClick
     * picks up the new listener on the next tap.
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
        // Observes the item under local field id 0, replacing the previous item's registration, so
        // property changes come back through onFieldChange as localFieldId 0.
        this.updateRegistration(0, item);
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

    /**
     * True is returned for the five known field ids, which schedules a rebind; any other id
     * returns false and is ignored. Field id 0 sets 0x1 and refreshes the whole card. Example:
     * field id 1 sets 0x8, and in executeBindings 0x8 passes only the 0x49 tests, so only the
     * upvote count text is rewritten.
     */
    private boolean onChangeItem(FeedItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // upvote state: thumb-up icon and upvote colour
        else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // upvote count text
        else if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // downvote state: thumb-down icon and downvote colour
        else if (fieldId == 6) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // downvote count text
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that lands during the view
        // updates is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FeedItem.ClickListener clickListener = this.clickListener;
        FeedItem item = this.item;
        boolean itemHasBestAnswer = false;
        java.lang.String itemBestAnswerUserPicture = null;
        boolean itemBestAnswerExpertOrPro = false;
        int itemAvatarDefaultRes = 0;
        boolean itemHasAnswer = false;
        java.lang.String itemQuestionTitle = null;
        int itemAvatarPlaceholder = 0;
        java.lang.String itemCoverPhoto = null;
        boolean itemHasAnswerAndCover = false;
        Spannable itemBestAnswerUserLabel = null;
        java.lang.String itemAnsweredAtText = null;
        java.lang.String itemViewsAndAnswersText = null;
        int itemBestAnswerBadge = 0;
        boolean itemHasNoAnswerAndCover = false;
        java.lang.String itemAnswerPreview = null;
        boolean itemUpvoteActive = false;
        java.lang.String itemUpvoteTotal = null;
        boolean itemDownvoteActive = false;
        java.lang.String itemDownvoteTotal = null;
        int userLayoutVisibility = 0;
        int answerIconVisibility = 0;
        int answerTextVisibility = 0;
        int coverImageVisibility = 0;
        int pictureVisibility = 0;
        int upvoteTextColor = 0;
        Drawable upvoteDrawable = null;
        int downvoteTextColor = 0;
        Drawable downvoteDrawable = null;

        // 0x7d is every bit except 0x2, so a pass with only the listener changed skips every item
        // read.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Mask 0x41 means the item object changed or a full invalidation happened; every
            // non-vote value is reread together. With a null item these stay false, null or 0, so
            // all five optional views below end up GONE.
            if ((dirtyFlags & 0x41L) != 0) {
                if (item != null) {
                    itemHasBestAnswer = item.getHasBestAnswer();
                    itemBestAnswerUserPicture = item.getBestAnswerUserPicture();
                    itemBestAnswerExpertOrPro = item.getIsBestAnswerExpertOrPro();
                    itemAvatarDefaultRes = item.getAvatarDefaultRes();
                    itemHasAnswer = item.getHasAnswer();
                    itemQuestionTitle = item.getQuestionTitle();
                    itemAvatarPlaceholder = item.getAvatarPlaceholder();
                    itemCoverPhoto = item.getCoverPhoto();
                    itemHasAnswerAndCover = item.getHasAnswerAndCover();
                    itemBestAnswerUserLabel = item.getBestAnswerUserLabel();
                    itemAnsweredAtText = item.getAnsweredAtText(getRoot().getContext());
                    itemViewsAndAnswersText = item.getViewsAndAnswersText(getRoot().getContext());
                    itemBestAnswerBadge = item.getBestAnswerBadge();
                    itemHasNoAnswerAndCover = item.getHasNoAnswerAndCover();
                    itemAnswerPreview = item.getAnswerPreview();
                }

                if ((dirtyFlags & 0x41L) != 0) {
                    if (itemHasBestAnswer) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                if ((dirtyFlags & 0x41L) != 0) {
                    if (itemBestAnswerExpertOrPro) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                if ((dirtyFlags & 0x41L) != 0) {
                    if (itemHasAnswer) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                if ((dirtyFlags & 0x41L) != 0) {
                    if (itemHasAnswerAndCover) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                if ((dirtyFlags & 0x41L) != 0) {
                    if (itemHasNoAnswerAndCover) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // Each visibility depends on one boolean only. Example: hasBestAnswer true and
                // hasAnswer false show userLayout and hide answerText.
                userLayoutVisibility = (itemHasBestAnswer) ? android.view.View.VISIBLE : android.view.View.GONE;
                answerIconVisibility = (itemBestAnswerExpertOrPro) ? android.view.View.VISIBLE : android.view.View.GONE;
                answerTextVisibility = (itemHasAnswer) ? android.view.View.VISIBLE : android.view.View.GONE;
                coverImageVisibility = (itemHasAnswerAndCover) ? android.view.View.VISIBLE : android.view.View.GONE;
                pictureVisibility = (itemHasNoAnswerAndCover) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x45L) != 0) {
                if (item != null) {
                    itemUpvoteActive = item.isUpvoteActive();
                }

                if ((dirtyFlags & 0x45L) != 0) {
                    if (itemUpvoteActive) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                    }
                }

                // Active upvote uses quarinor_blue and the active thumb, otherwise grey_4f and the
                // plain thumb; reached by 0x4 alone without rereading other fields.
                upvoteTextColor = (itemUpvoteActive) ? getColorFromResource(upvoteCountText, R.color.quarinor_blue) : getColorFromResource(upvoteCountText, R.color.grey_4f);
                upvoteDrawable = (itemUpvoteActive) ? getDrawableFromResource(thumbUpView, R.drawable.ic_thumb_up_active) : getDrawableFromResource(thumbUpView, R.drawable.ic_thumb_up);
            }

            // The upvote count is read in its own block, so a count change (0x8) never recomputes
            // the upvote colour or drawable.
            if ((dirtyFlags & 0x49L) != 0) {
                if (item != null) {
                    itemUpvoteTotal = item.getUpvoteTotal();
                }
            }

            // Downvote mirror of the upvote block: an active downvote uses purple and the active
            // thumb, otherwise grey_4f and the plain thumb. A downvote-state change (0x10) reaches
            // it without touching the other fields.
            if ((dirtyFlags & 0x51L) != 0) {
                if (item != null) {
                    itemDownvoteActive = item.isDownvoteActive();
                }

                if ((dirtyFlags & 0x51L) != 0) {
                    if (itemDownvoteActive) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    }
                }

                downvoteTextColor = (itemDownvoteActive) ? getColorFromResource(downvoteCountText, R.color.purple) : getColorFromResource(downvoteCountText, R.color.grey_4f);
                downvoteDrawable = (itemDownvoteActive) ? getDrawableFromResource(thumbDownView, R.drawable.ic_thumb_down_active) : getDrawableFromResource(thumbDownView, R.drawable.ic_thumb_down);
            }

            // Mask 0x61 covers an item change, an invalidation or the downvote count field (0x20).
            if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    itemDownvoteTotal = item.getDownvoteTotal();
                }
            }
        }

        // The constructor's invalidateAll makes this run on the first bind; later passes leave the
        // listeners in place.
        if ((dirtyFlags & 0x40L) != 0) {
            shareButton.setOnClickListener(shareListener);
            reportButton.setOnClickListener(reportListener);
            answerLayout.setOnClickListener(answerListener);
            itemLayout.setOnClickListener(itemListener);
            questionLayout.setOnClickListener(questionListener);
            tagsLayout.setOnClickListener(tagListener);
            userLayout.setOnClickListener(userListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            coverImageView.setVisibility(coverImageVisibility);
            // coverImageView and pictureView load the same cover photo with the same placeholder.
            // Their visibilities, from hasAnswerAndCover and hasNoAnswerAndCover, decide which of
            // them is seen.
            ImageLoaderKt.loadImage(coverImageView, itemCoverPhoto, itemAvatarPlaceholder);
            pictureView.setVisibility(pictureVisibility);
            ImageLoaderKt.loadImage(pictureView, itemCoverPhoto, itemAvatarPlaceholder);
            // The best-answer avatar falls back to its own default resource rather than the item
            // placeholder.
            ImageLoaderKt.loadImage(userAvatarView, itemBestAnswerUserPicture, itemAvatarDefaultRes);
            answerIconView.setVisibility(answerIconVisibility);
            // The badge is an int resource id, loaded through loadImageResource, not a URL.
            ImageLoaderKt.loadImageResource(answerIconView, itemBestAnswerBadge);
            TextViewBindingAdapter.setText(questionTitleText, itemQuestionTitle);
            userLayout.setVisibility(userLayoutVisibility);
            TextViewBindingAdapter.setText(userLabelText, itemBestAnswerUserLabel);
            TextViewBindingAdapter.setText(answeredAtText, itemAnsweredAtText);
            answerText.setVisibility(answerTextVisibility);
            // The answer preview goes through setHtmlText rather than plain setText.
            TextViewExtensionsKt.setHtmlText(answerText, itemAnswerPreview);
            TextViewBindingAdapter.setText(viewsAndAnswersText, itemViewsAndAnswersText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Icon and colour are written together from the same boolean, so the thumb and the
            // count colour stay in step after each pass.
            ImageViewBindingAdapter.setImageDrawable(thumbDownView, downvoteDrawable);
            downvoteCountText.setTextColor(downvoteTextColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(thumbUpView, upvoteDrawable);
            upvoteCountText.setTextColor(upvoteTextColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(downvoteCountText, itemDownvoteTotal);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(upvoteCountText, itemUpvoteTotal);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Every case drops the click while the listener or the item is null; the upvote, downvote
        // and menu cases also pass the clicked view.
        switch (sourceId) {
            // Each case copies the item and the listener into locals before checking them, so the
            // null checks and the call use the same references. Reached from questionListener on
            // questionLayout.
            case 1: {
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
                break;
            }
            // Reached from userListener on userLayout.
            case 2: {
                FeedItem item = this.item;
                FeedItem.ClickListener handler = this.clickListener;
                boolean handlerBoolean = handler != null;
                if (handlerBoolean &&  (item != null) ) {
                    handler.onUserClick(item,
                                item.getQuestion(),
                                item.getHotQuestion(),
                                item.getTopic(),
                                item.getUserResponse());
                }
                break;
            }
            // Reached from itemListener on itemLayout; the tapped view is passed first.
            case 3: {
                FeedItem item = this.item;
                FeedItem.ClickListener handler = this.clickListener;
                boolean handlerBoolean = handler != null;
                if (handlerBoolean &&  (item != null) ) {
                    handler.onUpvoteClick(view, item,
                                item.getQuestion(),
                                item.getHotQuestion(),
                                item.getTopic(),
                                item.getUserResponse());
                }
                break;
            }
            // Reached from answerListener on answerLayout; the tapped view is passed first.
            case 4: {
                FeedItem item = this.item;
                FeedItem.ClickListener handler = this.clickListener;
                boolean handlerBoolean = handler != null;
                if (handlerBoolean &&  (item != null) ) {
                    handler.onDownvoteClick(view, item,
                                item.getQuestion(),
                                item.getHotQuestion(),
                                item.getTopic(),
                                item.getUserResponse());
                }
                break;
            }
            // Reached from tagListener on tagsLayout.
            case 5: {
                FeedItem item = this.item;
                FeedItem.ClickListener handler = this.clickListener;
                boolean handlerBoolean = handler != null;
                if (handlerBoolean &&  (item != null) ) {
                    handler.onAnswerClick(item,
                                item.getQuestion(),
                                item.getHotQuestion(),
                                item.getTopic(),
                                item.getUserResponse());
                }
                break;
            }
            // Reached from reportListener on reportButton.
            case 6: {
                FeedItem item = this.item;
                FeedItem.ClickListener handler = this.clickListener;
                boolean handlerBoolean = handler != null;
                if (handlerBoolean &&  (item != null) ) {
                    handler.onOtherAppsClick(item,
                                item.getQuestion(),
                                item.getHotQuestion(),
                                item.getTopic(),
                                item.getUserResponse());
                }
                break;
            }
            // Reached from shareListener on shareButton; the tapped view is passed first.
            case 7: {
                FeedItem item = this.item;
                FeedItem.ClickListener handler = this.clickListener;
                boolean handlerBoolean = handler != null;
                if (handlerBoolean &&  (item != null) ) {
                    handler.onShareClick(view, item,
                                item.getQuestion(),
                                item.getHotQuestion(),
                                item.getTopic(),
                                item.getUserResponse());
                }
                break;
            }
        }
    }
}
