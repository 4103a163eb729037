/*
 * Holds the code-verification screen's views: four single code inputs, the confirm, request and
 * close buttons, the scroll view root and an included footer binding, all assigned once by the
 * constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

public abstract class VerifyCodeBinding extends ViewDataBinding {
  public final ImageButton btnClose;

  public final Button btnConfirm;

  public final Button btnRequest;

  public final EditText etCode1;

  public final EditText etCode2;

  public final EditText etCode3;

  public final EditText etCode4;

  public final TermsBaseBinding footerInclude;

  public final NestedScrollView scrollView;

  /**
   * Parameters follow field order; the local field count tells the base how many observables a
   * subclass may register.
   */
  protected VerifyCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnConfirm, Button btnRequest,
      EditText etCode1, EditText etCode2, EditText etCode3, EditText etCode4,
      TermsBaseBinding footerInclude, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnRequest = btnRequest;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.footerInclude = footerInclude;
    // Registering the footer as contained routes its rebind requests through this binding.
    setContainedBinding(this.footerInclude);
    this.scrollView = scrollView;
  }
}
