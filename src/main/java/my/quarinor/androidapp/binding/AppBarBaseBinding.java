package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.view.View;

/**
 * The type App bar binding.
 */
public abstract class AppBarBaseBinding extends ViewDataBinding {

    /**
     * The App bar.
     */
    public final AppBarLayout appBar;

    /**
     * Instantiates a new App bar binding.
     *
     * @param bindingComponent the bindingComponent
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param appBar           the app bar
     */
    protected AppBarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar) {
        // Subclasses pass the AppBarLayout from their own bindings slot.
        super(bindingComponent, root, localFieldCount);
        // Exposed as final so callers reach the app bar without a lookup.
        this.appBar = appBar;
    }

}
