/*
 * Abstract binding that keeps final references to a TabLayout and a LockableViewPager, set once by
 * the constructor. It has no variables, so any binding logic is left to subclasses.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

import my.quarinor.androidapp.ui.view.LockableViewPager;

public abstract class TabsPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final LockableViewPager viewPager;

    protected TabsPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout tabLayout, LockableViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
