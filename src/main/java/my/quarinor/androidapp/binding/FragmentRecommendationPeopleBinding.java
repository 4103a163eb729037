/*
 * Abstract data-binding base for the people-recommendation screen. The inflate methods load
 * R.layout.fragment_recommendation_people through DataBindingUtil and cast the result to this
 * type. The nine final fields cover the search field and its icon, the clear and skip buttons, the
 * title, the list, the progress bar and two container layouts. A caller inflates first, then hands
 * RecommendationPeopleFragment.PeopleItems to setViewModel, which a subclass implements.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.fragment.RecommendationPeopleFragment;

public abstract class FragmentRecommendationPeopleBinding extends ViewDataBinding {
  public final ImageButton clearButton;
  public final TextView skipButton;
  public final EditText searchEdit;
  public final ImageView searchIcon;
  public final LinearLayout contentLayout;
  public final LinearLayout rootLayout;
  public final MaterialProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final TextView titleText;
  /**
   * No code here assigns this field; it is protected for the concrete subclass, which reads
   * whatever setViewModel stored.
   */
  protected RecommendationPeopleFragment.PeopleItems mViewModel;

  /**
   * This argument order must match the slot casts in FragmentRecommendationPeopleBindingImpl. A
   * swapped pair would fail the casts or assign the wrong views.
   */
  protected FragmentRecommendationPeopleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton clearButton, TextView skipButton, EditText searchEdit,
      ImageView searchIcon, LinearLayout contentLayout, LinearLayout rootLayout,
      MaterialProgressBar progressBar, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.skipButton = skipButton;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Declared abstract so the generated subclass decides how the items reach the views; calling it
   * on a binding not made by inflate depends on that subclass.
   */
  public abstract void setViewModel(RecommendationPeopleFragment.PeopleItems viewModel);

  /**
   * Delegates with DataBindingUtil's default component, so both overloads share one inflation
   * path.
   */
  public static FragmentRecommendationPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentRecommendationPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters, and the caller attaches the binding's root view later.
    return (FragmentRecommendationPeopleBinding)DataBindingUtil.inflate(inflater, my.quarinor.androidapp.R.layout.fragment_recommendation_people, root, attachToRoot, bindingComponent);
  }
}
