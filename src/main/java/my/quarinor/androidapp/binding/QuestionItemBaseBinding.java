package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the item and handler variables that subclasses such as ItemQuestionNewQuestionMoreBindingImpl assign in their
 * setters.
 */
public abstract class QuestionItemBaseBinding extends ViewDataBinding {
    // variables
    protected  my.quarinor.androidapp.ui.feed.FeedItem item;
    protected  my.quarinor.androidapp.ui.feed.FeedItem.ClickListener handler;

    protected QuestionItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
