/*
 * Abstract base for a profile header binding: a subclass supplies the avatar, the left and right
 * containers, and the subtitle and title views, which are kept as public final fields for callers.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.FeedItem;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    /**
     * Protected and never assigned here, so item and handler stay null until a subclass sets them.
     */
    protected FeedItem item;
    protected FeedItem.ClickListener handler;
    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    public final RelativeLayout leftContainer;
    public final RelativeLayout rightContainer;
    public final TextView subtitleView;
    public final TextView titleView;
    protected ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarView
        , android.widget.RelativeLayout leftContainer
        , android.widget.RelativeLayout rightContainer
        , TextView subtitleView
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
