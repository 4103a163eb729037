/*
 * Holds the views of the type filter layout: five clickable rows for all types, questions,
 * answers, topics and people, each paired with an image view, plus the root LinearLayout. The
 * constructor only stores the references. No variables or observed fields are declared, so callers
 * work on the views directly.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The type filter (view_filter_type): a row and a check image per result type, and the root.
 * No variables.
 */
public abstract class FilterTypeBinding extends ViewDataBinding {
    /**
     * Rows and images share suffixes, such as btnAnswer with ivAnswer, and the constructor lists
     * the rows before the images in the same order.
     */
    public final RelativeLayout btnAnswer;
    public final RelativeLayout btnPeople;
    public final RelativeLayout btnQuestion;
    public final RelativeLayout btnTopics;
    public final RelativeLayout btnTypeAll;
    public final ImageView ivAnswer;
    public final ImageView ivPeople;
    public final ImageView ivQuestion;
    public final ImageView ivTopics;
    public final ImageView ivTypeAll;
    public final LinearLayout rootLayout;

    protected FilterTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout btnAnswer
            , RelativeLayout btnPeople
            , RelativeLayout btnQuestion
            , RelativeLayout btnTopics
            , RelativeLayout btnTypeAll
            , ImageView ivAnswer
            , ImageView ivPeople
            , ImageView ivQuestion
            , ImageView ivTopics
            , ImageView ivTypeAll
            , LinearLayout rootLayout) {
        // localFieldCount comes from the subclass unchanged.
        super(bindingComponent, root, localFieldCount);
        this.btnAnswer = btnAnswer;
        this.btnPeople = btnPeople;
        this.btnQuestion = btnQuestion;
        this.btnTopics = btnTopics;
        this.btnTypeAll = btnTypeAll;
        this.ivAnswer = ivAnswer;
        this.ivPeople = ivPeople;
        this.ivQuestion = ivQuestion;
        this.ivTopics = ivTopics;
        this.ivTypeAll = ivTypeAll;
        this.rootLayout = rootLayout;
    }
}
