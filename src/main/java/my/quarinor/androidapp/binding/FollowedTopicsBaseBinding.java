/*
 * Declares the views shared by the followed-topics binding, namely an app bar, a content layout, a
 * progress bar and a RecyclerView, plus a protected viewModel that the subclass sets through
 * setViewModel. The constructor only stores the views and forwards localFieldCount to
 * ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.activity.FollowedTopicsActivity;

public abstract class FollowedTopicsBaseBinding extends ViewDataBinding {

	/**
	 * Assigned in the subclass's setViewModel and read during executeBindings; it is null until
	 * assigned.
	 */
	protected FollowedTopicsActivity.TopicItems viewModel;
	public final AppBarLayout appBar;
	public final LinearLayout contentLayout;
	public final MaterialProgressBar progressBar;
	public final RecyclerView recyclerView;
	protected FollowedTopicsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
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
	public abstract void setViewModel(FollowedTopicsActivity.TopicItems viewModel);

}
