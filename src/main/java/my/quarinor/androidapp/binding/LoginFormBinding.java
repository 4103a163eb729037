/*
 * Abstract data-binding base for a single-input form screen with an app bar, one button, one edit
 * field and two text views; unlike the row bindings, it carries no model or listener field.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final android.support.design.widget.AppBarLayout appBar;

  public final android.widget.Button actionButton;

  public final android.widget.EditText inputField;

  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  /**
   * The views arrive as arguments and are kept in final fields, while the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected LoginFormBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final AppBarLayout appBar, final Button actionButton, final EditText inputField, final TextView titleText, final TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
