package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.StringItem;

/**
 * Base for header bindings. Exposes the avatar and title views and holds the StringItem that
 * ItemDialogStringPickerBindingImpl stores.
 */
public abstract class AbstractHeaderBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView titleView;
    protected StringItem viewModel;

    protected AbstractHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleView = titleView;
    }

}
