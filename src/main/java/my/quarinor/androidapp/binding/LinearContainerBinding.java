/*
 * Abstract data binding exposing a single root LinearLayout as a public final field; the
 * constructor forwards the component, root view and local field count to ViewDataBinding before
 * storing it.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The binding class for an empty linear layout.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    protected LinearContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
