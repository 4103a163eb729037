/*
 * Abstract data-binding base for a follower row that keeps six views handed in at construction,
 * plus a PeopleViewModel2 item and a follower action listener for a subclass to fill in from the
 * model.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.PeopleViewModel2;
import my.quarinor.androidapp.ui.fragment.FollowerFragment;

/**
 * Holds a follower row's views together with its item and listener. The views are assigned once
 * here, and mFollower and mActions are set only through subclass setters.
 */
public abstract class FollowerBaseBinding extends ViewDataBinding {
  /**
   * Both start null, because the constructor takes neither a model nor a listener.
   */
  protected PeopleViewModel2 mFollower;
  protected FollowerFragment.OnFollowerActionListener mActions;

  public final com.makeramen.roundedimageview.RoundedImageView avatarImage;

  public final android.widget.LinearLayout followButton;

  public final android.widget.TextView followText;

  public final android.widget.TextView followCountText;

  public final android.widget.TextView nameText;

  public final android.widget.TextView statusText;

  /**
   * Passes the component, root and local field count straight to ViewDataBinding, then stores each
   * view in its final field, so the view references cannot change for the life of the binding.
   */
  protected FollowerBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final RoundedImageView avatarImage, final LinearLayout followButton, final TextView followText, final TextView followCountText, final TextView nameText, final TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.followButton = followButton;
    this.followText = followText;
    this.followCountText = followCountText;
    this.nameText = nameText;
    this.statusText = statusText;
  }

}
