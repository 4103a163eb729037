/*
 * Holds the views of an answer row as public final fields, and declares two slots for the data the
 * row shows. The constructor stores views that a subclass has already looked up in the inflated
 * layout, in the same order as its parameters, and passes localFieldCount on to ViewDataBinding.
 * Nothing here reads the model or wires a listener. That work falls to a subclass, since
 * ViewDataBinding leaves executeBindings abstract.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.AnswerViewModel;

/**
 * An answer row (item_answer): author header, content, votes, replies and the comment input,
 * bound to an AnswerViewModel and its action listener.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
    public final TextView moreButton;
    public final TextView cancelButton;
    public final TextView saveButton;
    public final ImageView menuIcon;
    public final TextView repliesText;
    public final EditText commentInput;
    public final ImageView switchView;
    public final RoundedImageView avatarImage;
    public final ImageView expertBadge;
    public final ImageView downvoteIcon;
    public final ImageView upvoteIcon;
    public final LinearLayout followButton;
    public final RelativeLayout attachmentLayout;
    public final LinearLayout downvoteLayout;
    public final LinearLayout upvoteLayout;
    public final TextView followText;
    public final TextView followCountText;
    public final TextView authorNameText;
    public final TextView collapseText;
    public final TextView answeredAtText;
    public final TextView downvoteCountText;
    public final TextView upvoteCountText;
    /**
     * These two are protected and non-final, so a subclass can replace the model and the listener
     * after construction. This class neither sets nor reads them, so both stay null until they are
     * assigned.
     */
    protected AnswerViewModel answerViewModel;
    protected AnswerViewModel.AnswerActionListener actionListener;

    /**
     * Twenty-two views arrive by position. TextView appears eleven times and ImageView five times,
     * so two swapped arguments of the same type still compile and only show up as wrong content on
     * screen.
     */
    protected LayoutBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView moreButton
            , TextView cancelButton
            , TextView saveButton
            , ImageView menuIcon
            , TextView repliesText
            , EditText commentInput
            , ImageView switchView
            , RoundedImageView avatarImage
            , ImageView expertBadge
            , ImageView downvoteIcon
            , ImageView upvoteIcon
            , LinearLayout followButton
            , RelativeLayout attachmentLayout
            , LinearLayout downvoteLayout
            , LinearLayout upvoteLayout
            , TextView followText
            , TextView followCountText
            , TextView authorNameText
            , TextView collapseText
            , TextView answeredAtText
            , TextView downvoteCountText
            , TextView upvoteCountText) {
        // The view fields are final and assigned only here, so each one keeps referring to the
        // same view for as long as the binding lives.
        super(bindingComponent, root, localFieldCount);
        this.moreButton = moreButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.menuIcon = menuIcon;
        this.repliesText = repliesText;
        this.commentInput = commentInput;
        this.switchView = switchView;
        this.avatarImage = avatarImage;
        this.expertBadge = expertBadge;
        this.downvoteIcon = downvoteIcon;
        this.upvoteIcon = upvoteIcon;
        this.followButton = followButton;
        this.attachmentLayout = attachmentLayout;
        this.downvoteLayout = downvoteLayout;
        this.upvoteLayout = upvoteLayout;
        this.followText = followText;
        this.followCountText = followCountText;
        this.authorNameText = authorNameText;
        this.collapseText = collapseText;
        this.answeredAtText = answeredAtText;
        this.downvoteCountText = downvoteCountText;
        this.upvoteCountText = upvoteCountText;
    }
}
