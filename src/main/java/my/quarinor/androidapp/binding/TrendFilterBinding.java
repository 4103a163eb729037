/*
 * Abstract data binding for three filter controls, each a RelativeLayout paired with an ImageView,
 * all handed in through the constructor and exposed as public final fields so callers can reach
 * every button and its icon directly.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** The binding for the type, time and trend filter buttons. */
public abstract class TrendFilterBinding extends ViewDataBinding {

    public final RelativeLayout btnTime;

    public final RelativeLayout btnTrend;

    public final RelativeLayout btnType;

    public final ImageView ivTime;

    public final ImageView ivTrend;

    public final ImageView ivType;

    /**
     * Parameters come grouped by kind, the three RelativeLayouts before the three ImageViews, and
     * each group runs in time, trend, type order; mixing this up would pair a button field with
     * the wrong view.
     */
    protected TrendFilterBinding(DataBindingComponent bindingComponent, View view, int variableCount, RelativeLayout btnTime, RelativeLayout btnTrend, RelativeLayout btnType, ImageView ivTime, ImageView ivTrend, ImageView ivType) {
        super(bindingComponent, view, variableCount);
        this.btnTime = btnTime;
        this.btnTrend = btnTrend;
        this.btnType = btnType;
        this.ivTime = ivTime;
        this.ivTrend = ivTrend;
        this.ivType = ivType;
    }
}
