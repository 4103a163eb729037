/*
 * Holds the answer list screen's views (app bar, container, progress bar and recycler view),
 * assigned once in the constructor, plus a protected view-handler field supplied through the
 * abstract setter.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.activity.YourAnswerActivity;

public abstract class YourAnswerBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout container;

  public final MaterialProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Starts null; the abstract setter is the declared way to supply it.
   */
  protected YourAnswerActivity.AnswerList mViewHandler;

  protected YourAnswerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout container,
      MaterialProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewHandler(YourAnswerActivity.AnswerList viewHandler);
}
