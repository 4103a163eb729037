package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.FeedItem;

/**
 * Exposes one image view and one text view, set once in the constructor, plus the item and click
 * listener for a subclass to bind.
 */
public abstract class ItemQuestionSectionBaseBinding extends ViewDataBinding {
    public final RoundedImageView imageView;
    public final TextView textView;
    protected FeedItem item;
    protected FeedItem.ClickListener clickListener;

    protected ItemQuestionSectionBaseBinding(DataBindingComponent bindingComponent, android.view.View root
            , int localFieldCount
            , RoundedImageView imageView
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
