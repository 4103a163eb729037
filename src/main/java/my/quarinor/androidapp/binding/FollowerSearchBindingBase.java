/*
 * Keeps a search row's title, subtitle, container and divider views as public final fields. The
 * constructor sets them once, after the superclass receives the binding component, root and field
 * count.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.FeedItem;

public abstract class FollowerSearchBindingBase extends ViewDataBinding {
    public final TextView mTitle;
    public final TextView mSubtitle;
    /**
     * The FeedItem and its ClickListener are not assigned here.
     */
    protected FeedItem mViewModel;
    protected FeedItem.ClickListener mActions;

    protected FollowerSearchBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView Title
        , TextView Subtitle
        , LinearLayout Container
        , View Divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = Title;
        this.mSubtitle = Subtitle;
        this.mContainer = Container;
        this.mDivider = Divider;
    }
    /**
     * These fields are declared after the constructor but are still final, which Java allows
     * because the constructor assigns each one exactly once.
     */
    public final LinearLayout mContainer;
    public final View mDivider;
}
