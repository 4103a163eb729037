/*
 * Abstract data-binding base for a two-text layout: it keeps the title and subtitle views handed
 * to it and declares protected slots for a UserAnswerItem view model and its callback, which it
 * never assigns.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ArticleBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    protected my.quarinor.androidapp.ui.feed.UserAnswerItem viewModel;
    protected my.quarinor.androidapp.ui.feed.UserAnswerItem.UserAnswerItemCallback clickHandler;

    /**
     * Forwards component, root and field count unchanged to ViewDataBinding, then stores both
     * views in final fields, so the view set is fixed for the binding's life.
     */
    protected ArticleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
