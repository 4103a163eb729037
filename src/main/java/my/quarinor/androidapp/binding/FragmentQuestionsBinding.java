/*
 * Abstract data-binding base for the questions screen. The inflate methods load
 * R.layout.fragment_questions through DataBindingUtil and cast the result to this type. The
 * binding exposes the progress bar, the list and the pull-to-refresh container as final fields. A
 * caller inflates first, then passes the fragment's AdapterHolder to setViewModel on the returned
 * instance.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.fragment.QuestionsFragment;

public abstract class FragmentQuestionsBinding extends ViewDataBinding {
  public final MaterialProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Nothing in this class writes this field, so it stays null until a subclass assigns it; it is
   * protected so that subclass can read it.
   */
  protected QuestionsFragment.AdapterHolder mViewModel;

  protected FragmentQuestionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(QuestionsFragment.AdapterHolder viewModel);

  /**
   * Passes DataBindingUtil's default component; use the four-argument overload when a specific
   * DataBindingComponent is needed.
   */
  public static FragmentQuestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentQuestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The cast succeeds only if the layout's generated binding is this type or a subclass.
    return (FragmentQuestionsBinding)DataBindingUtil.inflate(inflater, my.quarinor.androidapp.R.layout.fragment_questions, root, attachToRoot, bindingComponent);
  }
}
