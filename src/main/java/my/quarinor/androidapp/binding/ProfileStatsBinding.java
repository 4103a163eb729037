/*
 * Abstract binding that only holds final references to the profile stats layout's containers,
 * title and icon views, all assigned once in the constructor. It declares no variables and no
 * inflate methods, so a subclass must supply the views and any binding logic.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProfileStatsBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final TextView title;
    public final RelativeLayout statsLayout;
    public final RelativeLayout followingLayout;
    public final RelativeLayout followerLayout;
    public final ImageView starIcon;
    public final ImageView pictureIcon;
    public final ImageView logoIcon;
    public final ImageView searchIcon;

    /**
     * localFieldCount goes straight to ViewDataBinding. Every view reference is stored exactly as
     * passed, with no null checks.
     */
    protected ProfileStatsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView title, RelativeLayout statsLayout, RelativeLayout followingLayout, RelativeLayout followerLayout, ImageView starIcon, ImageView pictureIcon, ImageView logoIcon, ImageView searchIcon) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
        this.statsLayout = statsLayout;
        this.followingLayout = followingLayout;
        this.followerLayout = followerLayout;
        this.starIcon = starIcon;
        this.pictureIcon = pictureIcon;
        this.logoIcon = logoIcon;
        this.searchIcon = searchIcon;
    }

}
