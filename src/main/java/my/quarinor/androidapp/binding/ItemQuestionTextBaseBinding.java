/*
 * Holds direct references to the views of a feed question row, along with the feed item and click
 * listener it shows. A subclass passes every view into the constructor once, and the constructor
 * keeps each in a public final field. The view references are fixed for the life of the binding,
 * while the item and listener can change.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.FeedItem;

/**
 * Declared abstract because nothing here fills in the item or listener, so a subclass has to
 * supply that behaviour.
 */
public abstract class ItemQuestionTextBaseBinding extends android.databinding.ViewDataBinding {
    public final ImageView shareButton;
    public final ImageView reportButton;
    public final RoundedImageView coverImageView;
    public final RoundedImageView pictureView;
    public final RoundedImageView userAvatarView;
    public final ImageView answerIconView;
    public final ImageView thumbDownView;
    public final ImageView thumbUpView;
    public final LinearLayout contentLayout;
    public final LinearLayout answerLayout;
    public final LinearLayout itemLayout;
    public final ReadMoreTextView answerText;
    public final TextView viewsAndAnswersText;
    public final TextView downvoteCountText;
    public final TextView upvoteCountText;
    /**
     * Both start as null, and nothing in this class assigns them, so a subclass must set them
     * before they are read.
     */
    protected FeedItem item;
    protected FeedItem.ClickListener clickListener;

    /**
     * Several parameters share a type (ImageView, RoundedImageView, LinearLayout, TextView), so
     * passing two in swapped order still compiles but wires the wrong view to the wrong field.
     */
    protected ItemQuestionTextBaseBinding(DataBindingComponent bindingComponent, android.view.View root
            , int localFieldCount
            , ImageView shareButton
            , ImageView reportButton
            , RoundedImageView coverImageView
            , RoundedImageView pictureView
            , RoundedImageView userAvatarView
            , ImageView answerIconView
            , ImageView thumbDownView
            , ImageView thumbUpView
            , LinearLayout contentLayout
            , LinearLayout answerLayout
            , LinearLayout itemLayout
            , ReadMoreTextView answerText
            , TextView viewsAndAnswersText
            , TextView downvoteCountText
            , TextView upvoteCountText
    ) {
        // The binding component, root view and local field count go straight to ViewDataBinding;
        // Java requires this call before any field assignment.
        super(bindingComponent, root, localFieldCount);
        this.shareButton = shareButton;
        this.reportButton = reportButton;
        this.coverImageView = coverImageView;
        this.pictureView = pictureView;
        this.userAvatarView = userAvatarView;
        this.answerIconView = answerIconView;
        this.thumbDownView = thumbDownView;
        this.thumbUpView = thumbUpView;
        this.contentLayout = contentLayout;
        this.answerLayout = answerLayout;
        this.itemLayout = itemLayout;
        this.answerText = answerText;
        this.viewsAndAnswersText = viewsAndAnswersText;
        this.downvoteCountText = downvoteCountText;
        this.upvoteCountText = upvoteCountText;
    }
}
