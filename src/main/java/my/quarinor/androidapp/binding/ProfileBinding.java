/*
 * Holds the views of another user's profile screen as final fields, so an activity can fill the
 * header, wire the follow button and set up the tabs without finding each view itself. A concrete
 * binding locates the views and passes all twenty-two to the constructor in one fixed order. This
 * class only stores them and declares no variables or observed fields.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.view.LockableViewPager;

/**
 * Another user's profile (activity_other_profile): header with picture, name, score, stats and
 * details, the follow button, and the tabs with their pager. No variables.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Button btnFollow;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed as a RoundedImageView rather than a plain ImageView, so code that loads the picture
     * can use that type's methods without a cast.
     */
    public final RoundedImageView ivProfilePicture;
    public final ImageView ivStar;
    /**
     * Six detail rows. Each LinearLayout pairs by name with a TextView below, except that
     * lytFollowers and lytFollowings pair with tvFollower and tvFollowing, which drop the plural.
     */
    public final LinearLayout lytEducation;
    public final LinearLayout lytFollowers;
    public final LinearLayout lytFollowings;
    public final LinearLayout lytLocation;
    public final LinearLayout lytSummary;
    public final LinearLayout lytWork;
    /**
     * Typed as the library's MaterialProgressBar, so its own methods are available without a cast.
     */
    public final MaterialProgressBar progressBar;
    /**
     * The tab strip and the LockableViewPager at the end are separate fields; nothing here
     * attaches one to the other.
     */
    public final TabLayout tabLayout;
    public final TextView tvEducation;
    public final TextView tvFollower;
    public final TextView tvFollowing;
    public final TextView tvLocation;
    public final TextView tvName;
    public final TextView tvScore;
    public final TextView tvSummary;
    public final TextView tvWork;
    public final LockableViewPager viewPager;

    /**
     * Parameters are grouped by type and then ordered by name, not by position on screen. A
     * subclass that passes them in another order still compiles wherever two neighbours share a
     * type, such as the six LinearLayouts or the eight TextViews.
     */
    protected ProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , Button btnFollow
            , CoordinatorLayout coordinatorLayout
            , RoundedImageView ivProfilePicture
            , ImageView ivStar
            , LinearLayout lytEducation
            , LinearLayout lytFollowers
            , LinearLayout lytFollowings
            , LinearLayout lytLocation
            , LinearLayout lytSummary
            , LinearLayout lytWork
            , MaterialProgressBar progressBar
            , TabLayout tabLayout
            , TextView tvEducation
            , TextView tvFollower
            , TextView tvFollowing
            , TextView tvLocation
            , TextView tvName
            , TextView tvScore
            , TextView tvSummary
            , TextView tvWork
            , LockableViewPager viewPager) {
        // localFieldCount goes straight to the base class; this class adds no observed fields of
        // its own.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.btnFollow = btnFollow;
        this.coordinatorLayout = coordinatorLayout;
        this.ivProfilePicture = ivProfilePicture;
        this.ivStar = ivStar;
        this.lytEducation = lytEducation;
        this.lytFollowers = lytFollowers;
        this.lytFollowings = lytFollowings;
        this.lytLocation = lytLocation;
        this.lytSummary = lytSummary;
        this.lytWork = lytWork;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.tvEducation = tvEducation;
        this.tvFollower = tvFollower;
        this.tvFollowing = tvFollowing;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvSummary = tvSummary;
        this.tvWork = tvWork;
        this.viewPager = viewPager;
    }
}
