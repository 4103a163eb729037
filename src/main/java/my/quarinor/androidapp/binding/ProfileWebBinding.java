/*
 * Holds the profile web screen's views (an included toolbar binding and a web view) for a subclass
 * that fills them from the view tree.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class ProfileWebBinding extends ViewDataBinding {
  public final ToolbarAskBinding toolbarInclude;

  public final WebView webView;

  protected ProfileWebBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ToolbarAskBinding toolbarInclude, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    // Registering the toolbar as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbarInclude);
    this.webView = webView;
  }
}
