/*
 * Renders one question card from a FeedItem and forwards taps on its views to a
 * FeedItem.ClickListener. Setters and item change events set bits in mDirtyFlags and request a
 * rebind: 0x1 means a new item, 0x2 a new handler, 0x4 a change of item property 51, and 0x8 a
 * full invalidation. executeBindings later takes a snapshot of those bits, clears them, reads the
 * item's getters and writes only the view groups whose bits are set. Eight PositionClickListener
 * instances, each with its own id, are attached during a full binding, and onItemClick turns that
 * id back into one handler method.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.listener.PositionClickListener;
import my.quarinor.androidapp.ui.feed.FeedItem;
import my.quarinor.androidapp.util.extensions.ImageLoaderKt;

/**
 * Binds one question card to a FeedItem and a FeedItem.ClickListener. Each clickable view gets its
 * own PositionClickListener with a distinct id, and onItemClick routes the click by that id.
 */
public class ItemQuestionNewQuestionBindingImpl extends QuestionBaseBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id lyt_content goes into index 17 of the 18-slot bindings array, which the
        // superclass receives as its ninth view argument.
        sViewsWithIds.put(R.id.lyt_content, 17);
    }
    /**
     * Starts as -1, which marks every bit dirty, until the constructor's invalidateAll replaces it
     * with 0x8. Every read and write of this field holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView primaryText;
    private final TextView secondaryText;
    private final LinearLayout footerLayout;
    private final TextView spannableText;
    private final TextView summaryText;
    /**
     * Each listener calls back into onItemClick with its own id. Which handler method runs is
     * decided by that id in onItemClick, not by the field name.
     */
    private final View.OnClickListener topicClickListener;
    private final View.OnClickListener authorClickListener;
    private final View.OnClickListener answerClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener voteClickListener;
    private final View.OnClickListener commentClickListener;
    private final View.OnClickListener headerClickListener;
    private final View.OnClickListener followClickListener;

    public ItemQuestionNewQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an 18-element array, indexes 0 to 17, which the private
        // constructor unpacks into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemQuestionNewQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. setItem later uses slot 0 for the item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (com.borjabravo.readmoretextview.ReadMoreTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Each view located by mapBindings has its tag reset to null after it has been picked up.
        this.avatarView.setTag(null);
        this.coverView.setTag(null);
        this.thumbView.setTag(null);
        this.photoView.setTag(null);
        this.iconView.setTag(null);
        this.profileImage.setTag(null);
        this.badgeView.setTag(null);
        this.topContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.spannableText = (android.widget.TextView) bindings[6];
        this.spannableText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[7];
        this.summaryText.setTag(null);
        this.bodyText.setTag(null);
        this.timeLabel.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        this.topicClickListener = new PositionClickListener(this, 8);
        this.authorClickListener = new PositionClickListener(this, 2);
        this.answerClickListener = new PositionClickListener(this, 5);
        this.shareClickListener = new PositionClickListener(this, 7);
        this.voteClickListener = new PositionClickListener(this, 6);
        this.commentClickListener = new PositionClickListener(this, 3);
        this.headerClickListener = new PositionClickListener(this, 1);
        this.followClickListener = new PositionClickListener(this, 4);
        // Only marks a full binding as pending. No view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x8 alone makes executeBindings run every
                // group. Both 0x8 & 0xd and 0x8 & 0x9 are nonzero, and 0x8 also enables the
                // listener block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 handler bit, which produces no view
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the handler and 38 is the item. Any other id leaves the fields
        // untouched and returns false.
        if (2 == variableId) {
            setHandler((FeedItem.ClickListener) variable);
        }
        else if (38 == variableId) {
            setItem((my.quarinor.androidapp.ui.feed.FeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(FeedItem.ClickListener Handler) {
        this.listener = Handler;
        synchronized(this) {
            // Setting only 0x2 draws nothing, because 0x2 & 0xd, 0x2 & 0x9 and 0x2 & 0x8 are all
            // zero. The new handler takes effect only when onItemClick reads this.listener at tap
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(my.quarinor.androidapp.ui.feed.FeedItem Item) {
        // Registers the item in observable slot 0, replacing whatever was there, before storing
        // it. Later property events from this item then arrive in onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // 0x1 is inside both the 0xd and 0x9 masks, so a new item re-renders every item-driven
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((my.quarinor.androidapp.ui.feed.FeedItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(my.quarinor.androidapp.ui.feed.FeedItem Item, int fieldId) {
        // Field id 0 means the whole item changed and re-renders everything item-driven. Id 51
        // re-renders only the follow group, and any other property id is ignored with false.
        // Returning true asks the binding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    // Example: with only 0x4 set, executeBindings computes 0x4 & 0xd = 0x4 and 0x4
                    // & 0x9 = 0. It therefore recomputes the follow color, icon and text but
                    // leaves the title, answer and image views as drawn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        FeedItem.ClickListener handler = this.listener;
        // Every local starts at a default. A null item therefore yields null text, zero resource
        // ids, false flags and, from those flags, GONE visibility.
        int FollowLabelColor = 0;
        java.lang.String articleTitle = null;
        java.lang.String followInfo = null;
        int rAvatarVisibility = 0;
        boolean briefExpert = false;
        Spannable message = null;
        int managerLabelVisibility = 0;
        int badgeIconRes = 0;
        int bodyVisibility = 0;
        Drawable followIcon = null;
        java.lang.String briefManagerUrl = null;
        my.quarinor.androidapp.ui.feed.FeedItem item = this.item;
        int managerAvatarRes = 0;
        boolean itemItemIsbrief = false;
        boolean itemManagerEquald1 = false;
        java.lang.String followTxt = null;
        java.lang.String mTime = null;
        java.lang.String authorExpertInfo = null;

        // Takes a snapshot of the flags and clears them under the lock. A setter that runs after
        // this point sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xd covers a replaced item (0x1), a property-51 change (0x4) and full invalidation
        // (0x8), the three causes that can change the follow state. The handler bit 0x2 is left
        // out.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 narrows the check to a replaced item or full invalidation, the only causes that
            // refresh answer, title and image data. After setItem from a clean state the flags are
            // 0x1, so both tests pass; after a property-51 change they are 0x4, so only the outer
            // test passes.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        briefExpert = item.getHasBestAnswer();
                        briefManagerUrl = item.getBestAnswerUserPicture();
                        itemItemIsbrief = item.getIsBestAnswerExpertOrPro();
                        managerAvatarRes = item.getAvatarDefaultRes();
                        itemManagerEquald1 = item.getHasAnswer();
                        articleTitle = item.getQuestionTitle();
                        message = item.getBestAnswerUserLabel();
                        // Both time strings need a Context, which is taken from the root view.
                        mTime = item.getAnsweredAtText(getRoot().getContext());
                        badgeIconRes = item.getBestAnswerBadge();
                        authorExpertInfo = item.getAnswerPreview();
                        followInfo = item.getAskedAtText(getRoot().getContext());
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(briefExpert) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemItemIsbrief) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemManagerEquald1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // These visibilities must be computed here, before briefExpert is reused below
                    // for the follow state. If they were moved after that reassignment,
                    // footerLayout would follow isFollowing instead of getHasBestAnswer.
                    rAvatarVisibility = briefExpert ? View.VISIBLE : View.GONE;
                    // getIsBestAnswerExpertOrPro controls badgeView and getHasAnswer controls
                    // bodyText. Both values are applied in the last block of this method.
                    managerLabelVisibility = itemItemIsbrief ? View.VISIBLE : View.GONE;
                    bodyVisibility = itemManagerEquald1 ? View.VISIBLE : View.GONE;
            }

                // the follow state drives the follow label's color, text and icon
                briefExpert = item != null ? item.isFollowing() : false;
            if((dirtyFlags & 0xdL) != 0) {
                if(briefExpert) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // Following gives purple, the active icon and the unfollow string. Not following,
                // or a null item, gives grey_4f, the plain icon and the follow string. The color
                // and string are resolved from timeLabel's resources and the drawable from
                // iconView's.
                FollowLabelColor = briefExpert ? getColorFromResource(timeLabel, R.color.purple) : getColorFromResource(timeLabel, R.color.grey_4f);
                followIcon = briefExpert ? getDrawableFromResource(iconView, R.drawable.ic_follow_question_active) : getDrawableFromResource(iconView, R.drawable.ic_follow_question);
                followTxt = briefExpert ? timeLabel.getResources().getString(R.string.unfollow) : timeLabel.getResources().getString(R.string.follow);
        }
        // listeners are attached only on the first full binding
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are wired only when 0x8 is set. A later invalidateAll sets 0x8 again and
            // re-attaches the same listener instances.
            this.avatarView.setOnClickListener(this.topicClickListener);
            this.coverView.setOnClickListener(this.voteClickListener);
            this.thumbView.setOnClickListener(this.shareClickListener);
            this.photoView.setOnClickListener(this.answerClickListener);
            this.topContainer.setOnClickListener(this.commentClickListener);
            this.footerContainer.setOnClickListener(this.followClickListener);
            this.rootLayout.setOnClickListener(this.headerClickListener);
            this.footerLayout.setOnClickListener(this.authorClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for the same causes as the follow computation above. A property-51 change
            // therefore touches only iconView and timeLabel.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, followIcon);
            TextViewBindingAdapter.setText(this.timeLabel, followTxt);
            this.timeLabel.setTextColor(FollowLabelColor);
        }

        if ((dirtyFlags & 0x9L) != 0) {
                // The best-answer user picture URL is passed together with the resource from
                // getAvatarDefaultRes.
                ImageLoaderKt.loadImage(this.profileImage, briefManagerUrl, managerAvatarRes);
                this.badgeView.setVisibility(managerLabelVisibility);
                ImageLoaderKt.loadImageResource(this.badgeView, badgeIconRes);
                // The local names differ from their sources: primaryText gets the asked-at text,
                // secondaryText the question title, spannableText the best-answer user label,
                // summaryText the answered-at text and bodyText the answer preview.
                TextViewBindingAdapter.setText(this.primaryText, followInfo);
                TextViewBindingAdapter.setText(this.secondaryText, articleTitle);
                // footerLayout is shown only when getHasBestAnswer is true. This view is also the
                // tap target that leads to onUserClick.
                this.footerLayout.setVisibility(rAvatarVisibility);
                TextViewBindingAdapter.setText(this.spannableText, message);
                TextViewBindingAdapter.setText(this.summaryText, mTime);
                TextViewBindingAdapter.setText(this.bodyText, authorExpertInfo);
                this.bodyText.setVisibility(bodyVisibility);
        }
    }
    // callback impls
    public final void onItemClick(int position, android.view.View view) {
        // Each case copies listener and item into locals, then calls the handler only when both
        // are non-null. A tap before setItem or setHandler does nothing. The item's getters run at
        // tap time, so they read the item as it is at that moment.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemItemIsbrief = false;
                // Handler
                my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.listener;
                // item
                my.quarinor.androidapp.ui.feed.FeedItem item = this.item;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler != null ? item != null : false
                boolean handlerJavaLangObjectNull1 = false;



                handlerJavaLangObjectNull = (handler) != (null);
                itemItemIsbrief = (item) != (null);
                handlerJavaLangObjectNull1 = (handlerJavaLangObjectNull)?(itemItemIsbrief):(false);
                if (handlerJavaLangObjectNull1) {
                    // Reached from a tap on rootLayout, the whole card.
                    handler.onQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Handler
                my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.listener;
                // item
                my.quarinor.androidapp.ui.feed.FeedItem item = this.item;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // item != null
                boolean itemItemIsbrief = false;
                // Handler != null ? item != null : false
                boolean handlerJavaLangObjectNull1 = false;



                handlerJavaLangObjectNull = (handler) != (null);
                itemItemIsbrief = (item) != (null);
                handlerJavaLangObjectNull1 = (handlerJavaLangObjectNull)?(itemItemIsbrief):(false);
                if (handlerJavaLangObjectNull1) {
                    // Reached from a tap on footerLayout.
                    handler.onUserClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // item != null
                boolean itemItemIsbrief = false;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler != null ? item != null : false
                boolean handlerJavaLangObjectNull1 = false;
                // Handler
                my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.listener;
                // item
                my.quarinor.androidapp.ui.feed.FeedItem item = this.item;



                handlerJavaLangObjectNull = (handler) != (null);
                itemItemIsbrief = (item) != (null);
                handlerJavaLangObjectNull1 = (handlerJavaLangObjectNull)?(itemItemIsbrief):(false);
                if (handlerJavaLangObjectNull1) {
                    // Reached from a tap on avatarView. This is the only case that also passes the
                    // tapped view to the handler.
                    handler.onShareClick(view, item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item != null
                boolean itemItemIsbrief = false;
                // Handler
                my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.listener;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // item
                my.quarinor.androidapp.ui.feed.FeedItem item = this.item;
                // Handler != null ? item != null : false
                boolean handlerJavaLangObjectNull1 = false;



                // Handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // item != null
                itemItemIsbrief = (item) != (null);
                // Handler != null ? item != null : false
                handlerJavaLangObjectNull1 = (handlerJavaLangObjectNull)?(itemItemIsbrief):(false);
                if (handlerJavaLangObjectNull1) {



                    // Reached from a tap on topContainer.
                    handler.onAnswerClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item != null
                boolean itemItemIsbrief = false;
                // Handler != null ? item != null : false
                boolean handlerJavaLangObjectNull = false;
                // Handler
                my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.listener;
                // item
                my.quarinor.androidapp.ui.feed.FeedItem item = this.item;
                // Handler != null
                boolean handlerJavaLangObjectNull1 = false;



                handlerJavaLangObjectNull1 = (handler) != (null);
                itemItemIsbrief = (item) != (null);
                handlerJavaLangObjectNull = (handlerJavaLangObjectNull1)?(itemItemIsbrief):(false);
                if (handlerJavaLangObjectNull) {
                    // Reached from a tap on photoView.
                    handler.onTwitterClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Handler
                my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.listener;
                // Handler != null
                boolean javaLangObjectNullHandler = false;
                // item
                my.quarinor.androidapp.ui.feed.FeedItem item = this.item;
                // Handler != null ? item != null : false
                boolean handlerJavaLangObjectNull = false;
                // item != null
                boolean itemItemIsbrief = false;



                javaLangObjectNullHandler = (handler) != (null);
                itemItemIsbrief = (item) != (null);
                handlerJavaLangObjectNull = (javaLangObjectNullHandler)?(itemItemIsbrief):(false);
                if (handlerJavaLangObjectNull) {
                    // Reached from a tap on thumbView.
                    handler.onOtherAppsClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Handler
                my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.listener;
                // item != null
                boolean itemItemIsbrief = false;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // item
                my.quarinor.androidapp.ui.feed.FeedItem item = this.item;
                // Handler != null ? item != null : false
                boolean handlerJavaLangObjectNull1 = false;



                handlerJavaLangObjectNull = (handler) != (null);
                itemItemIsbrief = (item) != (null);
                handlerJavaLangObjectNull1 = (handlerJavaLangObjectNull)?(itemItemIsbrief):(false);
                if (handlerJavaLangObjectNull1) {
                    // Reached from a tap on coverView.
                    handler.onFacebookClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Handler
                my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler = this.listener;
                // item
                my.quarinor.androidapp.ui.feed.FeedItem item = this.item;
                // item != null
                boolean itemItemIsbrief = false;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler != null ? item != null : false
                boolean handlerJavaLangObjectNull1 = false;



                // Handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // item != null
                itemItemIsbrief = (item) != (null);
                // Handler != null ? item != null : false
                handlerJavaLangObjectNull1 = (handlerJavaLangObjectNull)?(itemItemIsbrief):(false);
                if (handlerJavaLangObjectNull1) {



                    // Reached from a tap on footerContainer.
                    handler.onFollowQuestionClick(item, item.getQuestion(), item.getHotQuestion(), item.getTopic(), item.getUserResponse());
                }
                break;
            }
        }
    }
}
