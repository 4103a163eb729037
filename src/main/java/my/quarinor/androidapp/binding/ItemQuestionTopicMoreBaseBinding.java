/*
 * Base for a feed row binding that carries only the feed item and its click listener, with no view
 * references, passing construction straight to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import my.quarinor.androidapp.ui.feed.FeedItem;

public abstract class ItemQuestionTopicMoreBaseBinding extends ViewDataBinding {
    /**
     * Null until a subclass assigns them; nothing in this class sets them.
     */
    protected FeedItem item;
    protected FeedItem.ClickListener clickListener;

    protected ItemQuestionTopicMoreBaseBinding(DataBindingComponent bindingComponent, android.view.View root
            , int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
