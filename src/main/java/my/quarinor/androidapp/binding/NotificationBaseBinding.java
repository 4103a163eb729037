/*
 * Holds the one TextView of a bound layout in a public final field, set once after ViewDataBinding
 * receives its constructor arguments.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class NotificationBaseBinding extends ViewDataBinding {
    protected NotificationBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBadge = tvBadge;
    }
    public final TextView tvBadge;
}
