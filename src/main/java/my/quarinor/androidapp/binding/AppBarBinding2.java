/*
 * Abstract data binding that exposes one AppBarLayout from the bound layout, taking the view
 * through its constructor and keeping it in a public final field.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.view.View;

/**
 * A binding that holds an app bar.
 */
public abstract class AppBarBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;

    protected AppBarBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
    }
}
