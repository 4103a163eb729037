package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel;

/**
 * Base for suggestion rows: two images and a label. It also holds the suggestion view model and
 * listener, which ItemSearchBindingImpl assigns and reads at bind and click time.
 */
public abstract class BaseImageBinding extends ViewDataBinding {
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final TextView labelText;

    protected QuestionSuggestionViewModel mItem;
    protected QuestionSuggestionViewModel.QuestionSuggestionListener mItemState;

    protected BaseImageBinding(DataBindingComponent b, View root, int localFieldCount,
                               ImageView primaryImage, ImageView secondaryImage, TextView labelText) {
        super(b, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.labelText = labelText;
    }
}
