/*
 * Holds the views of a feed question layout (several images including a RoundedImageView profile
 * image, three linear containers, a ReadMoreTextView body and a time label) together with the feed
 * item and click listener bound to them. The constructor takes each view from its caller, stores
 * it in a final field and hands the binding component, root and local field count to
 * ViewDataBinding. Because the fields are public and final, callers can read the views but cannot
 * replace them after construction.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.FeedItem;

public abstract class QuestionBaseBinding extends ViewDataBinding {
    
    public final ImageView avatarView;
    
    public final ImageView coverView;
    
    public final ImageView thumbView;
    
    public final ImageView photoView;
    
    public final ImageView iconView;
    
    public final RoundedImageView profileImage;
    
    public final ImageView badgeView;
    
    public final LinearLayout topContainer;
    
    public final LinearLayout bottomContainer;
    
    public final LinearLayout footerContainer;
    
    public final ReadMoreTextView bodyText;
    
    public final TextView timeLabel;
    
    // variables
    protected FeedItem item;
    /**
     * Like the view fields, these are set nowhere in this class; they stay null until a subclass
     * or package class assigns them.
     */
    protected FeedItem.ClickListener listener;
    
    protected QuestionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ImageView avatarView,
                                  ImageView coverView,
                                  ImageView thumbView,
                                  ImageView photoView,
                                  ImageView iconView,
                                  RoundedImageView profileImage,
                                  ImageView badgeView,
                                  LinearLayout topContainer,
                                  LinearLayout bottomContainer,
                                  LinearLayout footerContainer,
                                  ReadMoreTextView bodyText,
                                  TextView timeLabel) {
        // No view argument is checked for null, so each field holds exactly what the caller
        // passed.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.thumbView = thumbView;
        this.photoView = photoView;
        this.iconView = iconView;
        this.profileImage = profileImage;
        this.badgeView = badgeView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.footerContainer = footerContainer;
        this.bodyText = bodyText;
        this.timeLabel = timeLabel;
    }
}
