package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.FeedItem;

/**
 * Exposes one image view and one text view, set once in the constructor, plus the expert and
 * click listener for a subclass to bind.
 */
public abstract class ExpertCardAvatarBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final TextView followButton;
    protected FeedItem expert;
    protected FeedItem.ClickListener listener;

    protected ExpertCardAvatarBaseBinding(DataBindingComponent bindingComponent, android.view.View root
            , int localFieldCount
            , RoundedImageView avatarImage
            , TextView followButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.followButton = followButton;
    }
}
