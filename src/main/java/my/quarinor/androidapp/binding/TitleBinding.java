/*
 * Abstract data-binding holder for a single title TextView, kept as a public final field after
 * ViewDataBinding setup. It also has a protected slot for a StringPickerItem, which starts null
 * here.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.StringPicker;

public abstract class TitleBinding extends ViewDataBinding {
    public final TextView titleText;

    protected TitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    protected StringPicker.StringPickerItem mViewModel;

}
