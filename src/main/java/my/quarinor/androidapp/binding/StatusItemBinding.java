/*
 * Keeps an icon and two text views from one row, plus a question suggestion model and listener
 * that subclasses bind to them. Construction forwards the root and field count to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel;

@SuppressWarnings("unused")
public abstract class StatusItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    /**
     * The model and listener stay null until a subclass or a class in this package assigns them.
     */
    protected QuestionSuggestionViewModel item;

    protected QuestionSuggestionViewModel.QuestionSuggestionListener itemHandler;


    protected StatusItemBinding(final DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView icon, TextView title, TextView subtitle) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
