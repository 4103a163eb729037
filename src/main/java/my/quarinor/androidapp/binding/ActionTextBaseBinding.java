/*
 * Abstract data-binding base for a question row that holds three text views plus a
 * QuestionViewModel item and its action listener; the views are fixed once when the binding is
 * constructed.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.QuestionViewModel;

public abstract class ActionTextBaseBinding extends ViewDataBinding {
  /**
   * Neither field is assigned here, so both stay null until a subclass sets them.
   */
  protected QuestionViewModel mItem;
  protected QuestionViewModel.QuestionActionListener mListener;

  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  public final android.widget.TextView actionText;

  protected ActionTextBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final TextView titleText, final TextView subtitleText, final TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

}
