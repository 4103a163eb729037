/*
 * Abstract data-binding holder for a profile header layout: the constructor lets ViewDataBinding
 * set up the root first, then keeps seven views (rounded avatar, badge, follow container and
 * label, follower count, name and status text) as public final fields. It also carries protected
 * slots for a PeopleItem and its PeopleItemCallback.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.PeopleItem;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final ImageView badge;
    public final LinearLayout followContainer;
    public final TextView followLabel;
    public final TextView followersCount;
    public final TextView nameText;
    public final TextView statusText;

    /**
     * Each view argument is stored exactly as passed, with no null check, so the fields are only
     * as valid as what the caller supplies.
     */
    protected ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundedImageView avatar
        , ImageView badge
        , LinearLayout followContainer
        , TextView followLabel
        , TextView followersCount
        , TextView nameText
        , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.followContainer = followContainer;
        this.followLabel = followLabel;
        this.followersCount = followersCount;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    /**
     * Neither field is assigned in this class, so both hold null until a subclass sets them.
     */
    protected PeopleItem mViewModel;
    protected PeopleItem.PeopleItemCallback mActionListener;

}
