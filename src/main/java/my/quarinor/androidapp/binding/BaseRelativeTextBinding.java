/*
 * Abstract data-binding base that keeps a final handle to one title TextView and leaves a
 * related-question model and its listener as protected fields for subclasses.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel;

public abstract class BaseRelativeTextBinding extends ViewDataBinding {
  public final TextView titleText;

  protected BaseRelativeTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , TextView titleText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
  /**
   * Named user but typed as the related-question view model; it stays null until a subclass
   * assigns it.
   */
  protected RelatedQuestionViewModel user;

  protected RelatedQuestionViewModel.RelatedQuestionListener listener;
}
