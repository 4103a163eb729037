/*
 * Holds the views of a profile screen as public final fields: the app bar and toolbar with its
 * search, ask and more controls; a header with a rounded picture, star and name; six
 * container-and-text pairs; and the tabs with their pager. A subclass constructor finds these
 * views in the inflated layout and passes them in. This class only stores them, so any wiring of
 * clicks, text or pages happens elsewhere.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.view.AspectRatioImageView;
import my.quarinor.androidapp.ui.view.LockableViewPager;

/**
 * The own profile screen (fragment_profile): toolbar, header with picture, name, stats and
 * details, and the tabs with their pager. No variables.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
    /**
     * The fields are listed alphabetically, and the constructor parameters follow that same order.
     */
    public final AppBarLayout appBar;
    public final ImageView btnMore;
    public final LinearLayout btnToolbarAsk;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * RoundedImageView is a third-party image view, so a subclass must cast the picture slot to
     * that type, not to ImageView.
     */
    public final RoundedImageView ivProfilePicture;
    public final ImageView ivStar;
    public final ImageView ivToolbarLogo;
    /**
     * This field uses the project's AspectRatioImageView, so the layout must declare that class
     * for the subclass's cast to succeed.
     */
    public final AspectRatioImageView ivToolbarSearch;
    /**
     * lytEducation through lytWork pair with the TextViews tvEducation through tvWork by suffix.
     * Both are passed separately, so a caller can reach each container and its text.
     */
    public final LinearLayout lytEducation;
    public final LinearLayout lytFollower;
    public final LinearLayout lytFollowing;
    public final LinearLayout lytLocation;
    public final LinearLayout lytSummary;
    public final RelativeLayout lytToolbarSearch;
    public final LinearLayout lytWork;
    /**
     * tabLayout and viewPager are stored as independent fields, and nothing here links them.
     * viewPager is the project's LockableViewPager.
     */
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView tvEducation;
    public final TextView tvFollower;
    public final TextView tvFollowing;
    public final TextView tvLocation;
    public final TextView tvName;
    public final TextView tvSearch;
    public final TextView tvSummary;
    public final TextView tvWork;
    public final LockableViewPager viewPager;

    /**
     * Twenty-six views are taken positionally, and many neighbours share a type: eight TextViews,
     * six LinearLayouts among ten and three ImageViews in the first group. A subclass that shifts
     * one argument can still compile while filling fields with the wrong views, so the argument
     * order must match this list exactly.
     */
    protected UserProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ImageView btnMore
            , LinearLayout btnToolbarAsk
            , CoordinatorLayout coordinatorLayout
            , RoundedImageView ivProfilePicture
            , ImageView ivStar
            , ImageView ivToolbarLogo
            , AspectRatioImageView ivToolbarSearch
            , LinearLayout lytEducation
            , LinearLayout lytFollower
            , LinearLayout lytFollowing
            , LinearLayout lytLocation
            , LinearLayout lytSummary
            , RelativeLayout lytToolbarSearch
            , LinearLayout lytWork
            , TabLayout tabLayout
            , Toolbar toolbar
            , TextView tvEducation
            , TextView tvFollower
            , TextView tvFollowing
            , TextView tvLocation
            , TextView tvName
            , TextView tvSearch
            , TextView tvSummary
            , TextView tvWork
            , LockableViewPager viewPager) {
        // The base constructor runs first, as Java requires, and then each view is stored once.
        // The fields are final, so a different view can only be set by building a new binding.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.btnMore = btnMore;
        this.btnToolbarAsk = btnToolbarAsk;
        this.coordinatorLayout = coordinatorLayout;
        this.ivProfilePicture = ivProfilePicture;
        this.ivStar = ivStar;
        this.ivToolbarLogo = ivToolbarLogo;
        this.ivToolbarSearch = ivToolbarSearch;
        this.lytEducation = lytEducation;
        this.lytFollower = lytFollower;
        this.lytFollowing = lytFollowing;
        this.lytLocation = lytLocation;
        this.lytSummary = lytSummary;
        this.lytToolbarSearch = lytToolbarSearch;
        this.lytWork = lytWork;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvEducation = tvEducation;
        this.tvFollower = tvFollower;
        this.tvFollowing = tvFollowing;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvSearch = tvSearch;
        this.tvSummary = tvSummary;
        this.tvWork = tvWork;
        this.viewPager = viewPager;
    }
}
