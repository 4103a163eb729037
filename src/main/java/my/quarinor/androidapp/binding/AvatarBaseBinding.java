/*
 * Abstract base that stores the avatar RoundedImageView a subclass passes in and declares feed
 * item and click-listener variables that only subclasses can assign.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    // variables
    protected  my.quarinor.androidapp.ui.feed.FeedItem item;
    protected  my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler;

    protected AvatarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
    }
}
