/*
 * Declares the views shared by the followed-question binding, namely an app bar, a content layout,
 * a progress bar and a RecyclerView, plus a protected viewModel that a subclass fills through
 * setViewModel. The constructor stores the given views, and localFieldCount goes straight to
 * ViewDataBinding to size the observable slots.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.activity.FollowedQuestionActivity;

public abstract class FollowedQuestionBaseBinding extends ViewDataBinding {

	/**
	 * Written by the subclass's setViewModel and read in its executeBindings; it stays null until
	 * first set.
	 */
	protected FollowedQuestionActivity.QuestionList viewModel;
	public final AppBarLayout appBar;
	public final LinearLayout contentLayout;
	public final MaterialProgressBar progressBar;
	public final RecyclerView recyclerView;
	protected FollowedQuestionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, AppBarLayout appBar
			, LinearLayout contentLayout
			, MaterialProgressBar progressBar
			, RecyclerView recyclerView
	) {
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}
	public abstract void setViewModel(FollowedQuestionActivity.QuestionList viewModel);

}
