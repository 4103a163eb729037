/*
 * Holds the views of a layout with a name, a follow button and label, a status line, avatar and
 * badge images and an action container, plus the feed item and click listener bound to them. A
 * subclass passes every view to the constructor, which stores each one in a public final field
 * after handing the binding component, root and local field count to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.FeedItem;

public abstract class ActionBaseBinding extends ViewDataBinding {
    
    public final TextView nameView;
    
    public final ImageButton followButton;
    
    public final TextView statusView;
    
    public final ImageView avatarView;
    
    public final ImageView badgeView;
    
    public final LinearLayout actionContainer;
    
    public final TextView followLabel;
    
    // variables
    protected FeedItem item;
    /**
     * Both variables are protected with no setter in this class, so only subclasses or classes in
     * this package assign them, and they are null until then.
     */
    protected FeedItem.ClickListener listener;
    
    protected ActionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                TextView nameView,
                                ImageButton followButton,
                                TextView statusView,
                                ImageView avatarView,
                                ImageView badgeView,
                                LinearLayout actionContainer,
                                TextView followLabel) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.followButton = followButton;
        this.statusView = statusView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.actionContainer = actionContainer;
        this.followLabel = followLabel;
    }
}
