/*
 * Abstract data-binding base pairing an icon ImageView with a label TextView, plus a protected
 * MutableTopicItemViewModel slot; unlike the text-only bases it declares no click callback.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBaseBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    protected my.quarinor.androidapp.ui.feed.MutableTopicItemViewModel viewModel;

    /**
     * Stores the icon and label after the superclass constructor has received the root and field
     * count.
     */
    protected ImageTextBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
