/*
 * Abstract data-binding base exposing follower and following TextViews as public final fields,
 * with a protected model and listener that stay null until a subclass assigns them.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel;

public abstract class UserStatsBaseBinding extends ViewDataBinding {
  public final TextView followersText;
  public final TextView followingText;

  protected UserStatsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , TextView followersText
    , TextView followingText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.followersText = followersText;
    this.followingText = followingText;
  }
  /**
   * Uses the related-question view model type, the same one the title binding uses, not a
   * stats-specific model.
   */
  protected RelatedQuestionViewModel user;

  protected RelatedQuestionViewModel.RelatedQuestionListener listener;
}
