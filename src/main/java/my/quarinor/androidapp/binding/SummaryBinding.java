/*
 * Abstract data-binding holder for a summary row with title, subtitle and value TextViews, stored
 * as public final fields once ViewDataBinding has handled the root view. Protected TopicItem and
 * TopicItemCallback slots let subclasses keep the bound item and its listener.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.TopicItem;

public abstract class SummaryBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    protected SummaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Nothing in this class writes these, so they remain null unless a subclass assigns them.
     */
    protected TopicItem mViewModel;
    protected TopicItem.TopicItemCallback mActionListener;

}
