/*
 * Minimal binding base that exposes a single public final title TextView, which is assigned from
 * the constructor argument after the other three arguments go to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextBaseBinding extends ViewDataBinding {
    
    // views
    public final TextView titleView;
    
    protected TextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
