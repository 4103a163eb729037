/*
 * Abstract data-binding base with the same title and subtitle shape as the article base, but its
 * protected view model and click handler are typed to QuestionSummaryItem and its
 * QuestionSummaryItemCallback.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.QuestionSummaryItem;

public abstract class CommentBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Declared here but not assigned by this class, so its value depends entirely on subclasses.
     */
    protected my.quarinor.androidapp.ui.feed.QuestionSummaryItem viewModel;
    protected QuestionSummaryItem.QuestionSummaryItemCallback clickHandler;

    /**
     * Passes the first three arguments straight to ViewDataBinding and only then records the two
     * text views.
     */
    protected CommentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
