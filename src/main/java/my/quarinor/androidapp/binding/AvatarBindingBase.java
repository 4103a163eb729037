/*
 * Wraps a ViewDataBinding around an avatar layout. The constructor first passes the binding
 * component, root and field count to the superclass, then keeps the rounded avatar image, badge
 * icon and button container as public final fields.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.PeopleListViewModel;

public abstract class AvatarBindingBase extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final ImageView badgeView;
    public final LinearLayout buttonContainer;
    /**
     * Nothing here assigns mViewModel or mActions, so both stay null until other code sets them.
     */
    protected PeopleListViewModel mViewModel;
    protected PeopleListViewModel.PeopleListListener mActions;

    protected AvatarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundedImageView AvatarImage
        , ImageView ExpertStarIcon
        , LinearLayout Container
    ) {
        super(bindingComponent, root, localFieldCount);
        // Parameter names differ from field names: AvatarImage becomes avatarView and
        // ExpertStarIcon becomes badgeView.
        this.avatarView = AvatarImage;
        this.badgeView = ExpertStarIcon;
        this.buttonContainer = Container;
    }
}
