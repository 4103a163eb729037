/*
 * Holds the views of the your-questions layout in public final fields, each set once by the
 * constructor. The current QuestionItems lives in a protected field that a subclass assigns in
 * setViewModel before scheduling its views.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.activity.YourQuestionActivity;

/**
 * The your-questions screen (activity_your_question): app bar, list and progress bar, bound to a
 * YourQuestionActivity.QuestionItems.
 */
public abstract class YourQuestionActivityBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout lytContent;
    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;
    protected YourQuestionActivity.QuestionItems mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observable registrations from it;
     * the shown subclass passes 1.
     */
    protected YourQuestionActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , LinearLayout lytContent
            , MaterialProgressBar progressBar
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.lytContent = lytContent;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * The constructor never sets the model, so mViewModel stays null until an implementation
     * stores one here and schedules a rebind.
     */
    public abstract void setViewModel(YourQuestionActivity.QuestionItems viewModel);
}
