/*
 * Holds the filter screen's views in public final fields so callers can reach them directly. A
 * subclass finds each view in the inflated tree and passes them all to the protected constructor,
 * which stores them once. No bound data variables are declared here, so the binding exposes views
 * only.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FilterBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.Button applyButton;
    @NonNull
    public final android.widget.Button resetButton;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * localFieldCount is the number of observable slots the subclass will register through
     * ViewDataBinding. All views must come from the same root, because each field is final and can
     * only be set here.
     */
    protected FilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , android.widget.Button applyButton
        , android.widget.Button resetButton
        , android.widget.ImageButton closeButton
        , android.support.design.widget.CoordinatorLayout rootCoordinator
        , android.widget.LinearLayout actionsLayout
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
        this.rootCoordinator = rootCoordinator;
        this.actionsLayout = actionsLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
