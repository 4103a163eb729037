/*
 * Abstract data-binding base for a recommended-person row that holds an avatar image, a root
 * LinearLayout and four text views, together with a PeopleViewModel item and a follow-click
 * listener for a subclass to bind.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.PeopleViewModel;
import my.quarinor.androidapp.ui.fragment.RecommendationPeopleFragment;

public abstract class RecommendationPeopleBaseBinding extends ViewDataBinding {
  /**
   * The constructor leaves the item and listener null; this row uses PeopleViewModel, while the
   * follower row uses PeopleViewModel2.
   */
  protected PeopleViewModel mItem;
  protected RecommendationPeopleFragment.FollowClickListener mListener;

  public final com.makeramen.roundedimageview.RoundedImageView avatarImage;

  public final android.widget.LinearLayout rootLayout;

  public final android.widget.TextView nameText;

  public final android.widget.TextView bioText;

  public final android.widget.TextView followersText;

  public final android.widget.TextView statusText;

  /**
   * Each view is stored once after the super call, and because the fields are final they cannot be
   * swapped later.
   */
  protected RecommendationPeopleBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final RoundedImageView avatarImage, final LinearLayout rootLayout, final TextView nameText, final TextView bioText, final TextView followersText, final TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.bioText = bioText;
    this.followersText = followersText;
    this.statusText = statusText;
  }

}
