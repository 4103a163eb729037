/*
 * Exposes the notification layout's views as final fields, together with the holder field and its
 * abstract setter. The views are the app bar, toolbar, filter button with its type label, mark-all
 * button, refresh layout, recycler and progress bar. FragmentNotificationBindingImpl supplies the
 * setter and the update pass, and inflate() gets the instance through DataBindingUtil for
 * fragment_notification. The constructor stores each view as received and passes the local field
 * count on to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

@SuppressWarnings("unchecked")
public abstract class FragmentNotificationBinding extends ViewDataBinding {

    /**
     * Set only through setFragment(). The subclass reads its item binding and items on each pass
     * that has a flag set.
     */
    protected my.quarinor.androidapp.ui.fragment.NotificationFragment.ItemsHolder mFragment;

    /**
     * The subclass stores the holder, marks it dirty and requests a rebind.
     */
    public abstract void setFragment(my.quarinor.androidapp.ui.fragment.NotificationFragment.ItemsHolder Fragment);

    public final AppBarLayout appBar;
    public final RelativeLayout btnFilter;
    public final Button btnMarkAll;
    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final TextView tvType;

    /**
     * Parameters arrive in alphabetical order by name, not slot order, and the subclass does the
     * matching casts.
     */
    protected FragmentNotificationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout AppBar
        , RelativeLayout BtnFilter
        , Button BtnMarkAll
        , MaterialProgressBar ProgressBar
        , RecyclerView RecyclerView
        , SwipeRefreshLayout RefreshLayout
        , Toolbar Toolbar
        , TextView TvType
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = AppBar;
        this.btnFilter = BtnFilter;
        this.btnMarkAll = BtnMarkAll;
        this.progressBar = ProgressBar;
        this.recyclerView = RecyclerView;
        this.refreshLayout = RefreshLayout;
        this.toolbar = Toolbar;
        this.tvType = TvType;
    }

    /**
     * Uses the component returned by DataBindingUtil.getDefaultComponent(). Use the four-argument
     * overload to pass a different one.
     */
    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when the binding built for fragment_notification is this type or a
        // subclass; otherwise it throws ClassCastException.
        return (FragmentNotificationBinding)android.databinding.DataBindingUtil.inflate(inflater, my.quarinor.androidapp.R.layout.fragment_notification, parent, attachToParent, bindingComponent);
    }

}
