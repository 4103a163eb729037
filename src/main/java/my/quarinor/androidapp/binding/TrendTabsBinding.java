/*
 * Abstract data binding for three tab controls, btnHot, btnNew and btnTrendAll, each a
 * RelativeLayout with a matching ImageView, plus a root LinearLayout; every view arrives through
 * the constructor and stays in a public final field.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class TrendTabsBinding extends ViewDataBinding {
    public final RelativeLayout btnHot;

    public final RelativeLayout btnNew;

    public final RelativeLayout btnTrendAll;

    public final ImageView ivHot;

    public final ImageView ivNew;

    public final ImageView ivTrendAll;

    public final LinearLayout rootLayout;

    /**
     * Parameter order is the three RelativeLayouts, then the three ImageViews, then the root, with
     * each group running hot, new, then all; the view and count go unchanged to ViewDataBinding.
     */
    protected TrendTabsBinding(DataBindingComponent bindingComponent, View view, int variableCount, RelativeLayout btnHot, RelativeLayout btnNew, RelativeLayout btnTrendAll, ImageView ivHot, ImageView ivNew, ImageView ivTrendAll, LinearLayout rootLayout) {
        super(bindingComponent, view, variableCount);
        this.btnHot = btnHot;
        this.btnNew = btnNew;
        this.btnTrendAll = btnTrendAll;
        this.ivHot = ivHot;
        this.ivNew = ivNew;
        this.ivTrendAll = ivTrendAll;
        this.rootLayout = rootLayout;
    }
}
