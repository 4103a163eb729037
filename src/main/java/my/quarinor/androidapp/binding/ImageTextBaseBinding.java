/*
 * Abstract data-binding base for a topic row that holds an icon image and two text views alongside
 * a TopicViewModel item and its listener.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.TopicViewModel;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  /**
   * The constructor sets neither field, so both remain null until a subclass assigns them.
   */
  protected TopicViewModel mItem;
  protected TopicViewModel.TopicListener mListener;

  public final android.widget.ImageView iconImage;

  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  /**
   * Each view is stored once, and the other three arguments go to the superclass unchanged.
   */
  protected ImageTextBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final ImageView iconImage, final TextView titleText, final TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
