package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Base that exposes four text views to subclasses. It holds no view model and binds nothing
 * itself, so subclasses must fill the views.
 */
public abstract class QuadTextBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView summaryView;
    public final TextView footerView;

    protected QuadTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView, TextView subtitleView, TextView summaryView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.footerView = footerView;
    }
}
