/*
 * Abstract data-binding base for the main screen. It holds final references to a bottom navigation
 * view and three frame containers, which a subclass supplies once through the constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MainBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;
    public final FrameLayout homeContainer;
    public final FrameLayout notificationContainer;
    public final FrameLayout profileContainer;

    /**
     * The three FrameLayout parameters share a type, so only their order decides which container
     * lands in which field.
     */
    protected MainBinding(DataBindingComponent component, 
                          View view,
                          int localFieldCount,
                          BottomNavigationView bottomNavigation,
                          FrameLayout homeContainer,
                          FrameLayout notificationContainer,
                          FrameLayout profileContainer) {
        super(component, view, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.homeContainer = homeContainer;
        this.notificationContainer = notificationContainer;
        this.profileContainer = profileContainer;
    }

}
