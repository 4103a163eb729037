/*
 * Holds the submit screen's root coordinator layout, country and topic icons, three labels and a
 * lockable view pager as public final references, set once by a subclass constructor.
 */
package my.quarinor.androidapp.binding;

import android.view.View;

public abstract class BaseSubmitBinding extends android.databinding.ViewDataBinding {
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.ImageView countryIcon;
    public final android.widget.ImageView topicIcon;
    public final android.widget.TextView countryLabel;
    public final android.widget.TextView peopleLabel;
    public final android.widget.TextView topicLabel;
    public final my.quarinor.androidapp.ui.view.LockableViewPager viewPager;

    /**
     * Parameter order matches field order. No included bindings are attached here, so a subclass
     * that includes a layout must hold and attach that binding itself.
     */
    protected BaseSubmitBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.widget.ImageView countryIcon
        , android.widget.ImageView topicIcon
        , android.widget.TextView countryLabel
        , android.widget.TextView peopleLabel
        , android.widget.TextView topicLabel
        , my.quarinor.androidapp.ui.view.LockableViewPager viewPager
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.countryIcon = countryIcon;
        this.topicIcon = topicIcon;
        this.countryLabel = countryLabel;
        this.peopleLabel = peopleLabel;
        this.topicLabel = topicLabel;
        this.viewPager = viewPager;
    }
}
