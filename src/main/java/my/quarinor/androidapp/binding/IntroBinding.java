/*
 * Abstract data-binding base for the intro screen. It holds final references to two buttons, three
 * indicator images and a view pager, which a subclass constructor hands in once and which are
 * never reassigned.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class IntroBinding extends ViewDataBinding {

    public final Button btnBack;
    public final Button btnNext;
    public final android.widget.ImageView ivIndicator1;
    public final android.widget.ImageView ivIndicator2;
    public final android.widget.ImageView ivIndicator3;
    public final ViewPager viewPager;

    /**
     * Subclasses pass views already found in the inflated layout. The arguments are positional, so
     * swapping two Buttons or any of the three ImageViews in the call would still compile but bind
     * the wrong fields.
     */
    protected IntroBinding(DataBindingComponent component, 
                           View view,
                           int localFieldCount,
                           Button btnBack,
                           Button btnNext,
                           ImageView ivIndicator1,
                           ImageView ivIndicator2,
                           ImageView ivIndicator3,
                           ViewPager viewPager) {
        super(component, view, localFieldCount);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.viewPager = viewPager;
    }

}
