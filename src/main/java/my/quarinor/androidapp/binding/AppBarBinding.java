/*
 * Abstract data-binding holder that exposes one AppBarLayout from the bound layout; the
 * constructor hands the binding component, root view and observable field count to
 * ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.view.View;

abstract public class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    protected AppBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
	) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
    }

}
