/*
 * Abstract data-binding holder for a two-line stats row: the constructor runs ViewDataBinding
 * setup, then keeps the primary and secondary TextViews as public final fields, alongside
 * protected slots for a QuestionItem and its callback.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.QuestionItem;

public abstract class StatsItemBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    protected StatsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Unassigned here, so both start as null until a subclass sets them.
     */
    protected QuestionItem mViewModel;
    protected QuestionItem.QuestionItemCallback mActionListener;

}
