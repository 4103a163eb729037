/*
 * Exposes a layout's AppBarLayout, TabLayout and LockableViewPager as public final fields. It
 * declares no variables, and the constructor passes localFieldCount straight to ViewDataBinding
 * before storing the three views.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

import my.quarinor.androidapp.ui.view.LockableViewPager;

public abstract class ProfileTabsBaseBinding extends ViewDataBinding {

	public final AppBarLayout appBar;
	public final TabLayout tabLayout;
	public final LockableViewPager viewPager;
	protected ProfileTabsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, AppBarLayout appBar
			, TabLayout tabLayout
			, LockableViewPager viewPager
	) {
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

}
