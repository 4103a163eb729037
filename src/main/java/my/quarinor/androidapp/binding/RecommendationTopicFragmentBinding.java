/*
 * Abstract data-binding base for the topic-recommendation screen. The inflate methods load
 * R.layout.fragment_recommendation_topic through DataBindingUtil and return it cast to this type.
 * Six final fields expose the skip button, the title, the list, the progress bar and two container
 * layouts. The fragment's TopicListHolder arrives through setViewModel after inflation.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.fragment.RecommendationTopicFragment;

public abstract class RecommendationTopicFragmentBinding extends ViewDataBinding {
  public final TextView skipButton;
  public final LinearLayout contentLayout;
  public final LinearLayout rootLayout;
  public final MaterialProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final TextView titleText;
  /**
   * Set only through the subclass's setViewModel; nothing in this class writes it.
   */
  protected RecommendationTopicFragment.TopicListHolder mViewModel;

  /**
   * This argument order must match the slot casts in FragmentRecommendationTopicBindingImpl; a
   * mismatch breaks the casts or assigns the wrong views.
   */
  protected RecommendationTopicFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView skipButton, LinearLayout contentLayout,
      LinearLayout rootLayout, MaterialProgressBar progressBar, RecyclerView recyclerView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipButton = skipButton;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(RecommendationTopicFragment.TopicListHolder viewModel);

  /**
   * Uses the default component, so it behaves like the four-argument form called with
   * DataBindingUtil.getDefaultComponent().
   */
  public static RecommendationTopicFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static RecommendationTopicFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The class name differs from the layout name fragment_recommendation_topic, so searching by
    // layout name will not find this type; the cast fails if the layout's generated binding is not
    // this type or a subclass.
    return (RecommendationTopicFragmentBinding)DataBindingUtil.inflate(inflater, my.quarinor.androidapp.R.layout.fragment_recommendation_topic, root, attachToRoot, bindingComponent);
  }
}
