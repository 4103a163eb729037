/*
 * Abstract data-binding base for an expert card. The constructor passes the root view and local
 * field count to ViewDataBinding, then stores five child views as public final fields. A
 * recommended-expert model and its listener sit in protected fields, left null here for subclasses
 * to set.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel;

public abstract class ExpertCardBaseBinding extends ViewDataBinding {
  public final RoundedImageView avatarImage;
  public final ImageView followBadgeImage;
  public final LinearLayout actionLayout;
  public final TextView titleText;
  public final TextView subtitleText;

  protected ExpertCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RoundedImageView avatarImage
    , ImageView followBadgeImage
    , LinearLayout actionLayout
    , TextView titleText
    , TextView subtitleText
  ) {
    // The root view and local field count go straight to ViewDataBinding; this class only keeps
    // the view references.
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.followBadgeImage = followBadgeImage;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  protected RecommendedExpertViewModel expert;

  protected RecommendedExpertViewModel.RecommendedExpertListener listener;
}
