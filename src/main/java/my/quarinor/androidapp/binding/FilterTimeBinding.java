/*
 * Holds the views of the time filter layout: five clickable rows for all time, today, this week,
 * this month and this year, each paired with an image view, plus the root LinearLayout. The
 * constructor only stores the references. No variables or observed fields are declared, so callers
 * read and change these views directly.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The time filter (view_filter_time): a row and a check image per period, and the root. No
 * variables.
 */
public abstract class FilterTimeBinding extends ViewDataBinding {
    /**
     * Each btn row has an iv image with the same suffix, and the constructor takes the rows first
     * and then the images in the same order.
     */
    public final RelativeLayout btnThisMonth;
    public final RelativeLayout btnThisWeek;
    public final RelativeLayout btnThisYear;
    public final RelativeLayout btnTimeAll;
    public final RelativeLayout btnToday;
    public final ImageView ivThisMonth;
    public final ImageView ivThisWeek;
    public final ImageView ivThisYear;
    public final ImageView ivTimeAll;
    public final ImageView ivToday;
    public final LinearLayout rootLayout;

    protected FilterTimeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout btnThisMonth
            , RelativeLayout btnThisWeek
            , RelativeLayout btnThisYear
            , RelativeLayout btnTimeAll
            , RelativeLayout btnToday
            , ImageView ivThisMonth
            , ImageView ivThisWeek
            , ImageView ivThisYear
            , ImageView ivTimeAll
            , ImageView ivToday
            , LinearLayout rootLayout) {
        // localFieldCount is passed through unchanged from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.btnThisMonth = btnThisMonth;
        this.btnThisWeek = btnThisWeek;
        this.btnThisYear = btnThisYear;
        this.btnTimeAll = btnTimeAll;
        this.btnToday = btnToday;
        this.ivThisMonth = ivThisMonth;
        this.ivThisWeek = ivThisWeek;
        this.ivThisYear = ivThisYear;
        this.ivTimeAll = ivTimeAll;
        this.ivToday = ivToday;
        this.rootLayout = rootLayout;
    }
}
