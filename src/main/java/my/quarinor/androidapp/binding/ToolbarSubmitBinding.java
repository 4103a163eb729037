/*
 * Holds a form toolbar's back button, submit button and title as public final fields. A subclass
 * constructor passes in the views it found in the inflated layout, and this class only keeps them.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A form screen's toolbar (toolbar_submit): back button, title and submit button.
 */
public abstract class ToolbarSubmitBinding extends ViewDataBinding {
    public final ImageView btnToolbarBack;
    public final Button btnToolbarSubmit;
    public final TextView tvToolbarTitle;

    /**
     * Button is a subclass of TextView, so passing the submit button as tvToolbarTitle would still
     * compile. The reverse swap would not compile.
     */
    protected ToolbarSubmitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView btnToolbarBack
            , Button btnToolbarSubmit
            , TextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnToolbarBack = btnToolbarBack;
        this.btnToolbarSubmit = btnToolbarSubmit;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
