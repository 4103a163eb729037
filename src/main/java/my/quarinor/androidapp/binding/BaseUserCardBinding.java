/*
 * Abstract data-binding base for a user card: the views are fixed at construction as public final
 * fields, so subclasses and callers reach them directly, while the listener and answer view model
 * stay mutable and protected.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.AnswerViewModel;

/**
 * Holds the views shared by the user card layout, plus the listener and view model that
 * ItemReplyBindingImpl's setters assign. ItemReplyBindingImpl reads them at bind and click time.
 */
public abstract class BaseUserCardBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final ImageView badgeImage;
    public final LinearLayout actionLayout;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView followersText;
    public final TextView countText;
    /**
     * Both start null until a subclass setter assigns them, so code that reads them at bind or
     * click time must allow for null.
     */
    protected AnswerViewModel.AnswerActionListener mListener;
    protected AnswerViewModel mUser;

    protected BaseUserCardBinding(DataBindingComponent b, View root, int localFieldCount,
                                  RoundedImageView avatarImage, ImageView badgeImage, LinearLayout actionLayout,
                                  TextView nameText, TextView subtitleText, TextView followersText, TextView countText) {
        // The superclass is set up first, with localFieldCount as the number of observable fields
        // it tracks; only then are the seven view fields assigned.
        super(b, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.actionLayout = actionLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.followersText = followersText;
        this.countText = countText;
    }
}
