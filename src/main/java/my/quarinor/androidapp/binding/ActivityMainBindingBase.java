/*
 * Holds direct references to the fourteen views of the home screen layout as public final fields,
 * so screen code can reach the toolbar, tabs and pager without looking them up. The class declares
 * no variables and no setters; a subclass supplies the views and the count of observed fields
 * through the constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.view.AspectRatioImageView;
import my.quarinor.androidapp.ui.view.LockableViewPager;

/**
 * The home screen (fragment_home): collapsing toolbar with logo, language and search, the
 * tabs and their pager. No variables.
 */
public abstract class ActivityMainBindingBase extends ViewDataBinding {
    /**
     * Each reference is fixed once the constructor runs and is never reassigned, so it stays the
     * same view for the life of this binding.
     */
    public final AppBarLayout appBar;
    public final LinearLayout btnToolbarAsk;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView ivToolbarFlag;
    public final ImageView ivToolbarLogo;
    public final AspectRatioImageView ivToolbarSearch;
    public final LinearLayout lytToolbarLanguage;
    public final RelativeLayout lytToolbarSearch;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView tvSearch;
    public final LockableViewPager viewPager;
    /**
     * Typed as a plain View, so any view class in the layout fits this slot.
     */
    public final View viewToolbarSeparator;

    /**
     * Forwards the root and localFieldCount to ViewDataBinding and stores each view argument in
     * the field of the same name; arguments must arrive in the declared order, since several share
     * a type, such as the two ImageViews for flag and logo, and a swap would still compile.
     */
    protected ActivityMainBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , LinearLayout btnToolbarAsk
            , CollapsingToolbarLayout collapsingToolbar
            , CoordinatorLayout coordinatorLayout
            , ImageView ivToolbarFlag
            , ImageView ivToolbarLogo
            , AspectRatioImageView ivToolbarSearch
            , LinearLayout lytToolbarLanguage
            , RelativeLayout lytToolbarSearch
            , TabLayout tabLayout
            , Toolbar toolbar
            , TextView tvSearch
            , LockableViewPager viewPager
            , View viewToolbarSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.btnToolbarAsk = btnToolbarAsk;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.ivToolbarFlag = ivToolbarFlag;
        this.ivToolbarLogo = ivToolbarLogo;
        this.ivToolbarSearch = ivToolbarSearch;
        this.lytToolbarLanguage = lytToolbarLanguage;
        this.lytToolbarSearch = lytToolbarSearch;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
        this.viewToolbarSeparator = viewToolbarSeparator;
    }
}
