/*
 * Holds a toolbar's ask button, back button and title as public final fields set once from the
 * constructor. A subclass finds the views in the inflated layout and passes them in.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The settings and list screens' toolbar (toolbar_profile): back button, title and ask button.
 */
public abstract class ToolbarAskBinding extends ViewDataBinding {
    public final LinearLayout btnToolbarAsk;
    public final ImageView btnToolbarBack;
    public final TextView tvToolbarTitle;

    /**
     * The three parameters have different types, so a reordered call fails to compile rather than
     * mixing the views. btnToolbarAsk is a LinearLayout, not a Button.
     */
    protected ToolbarAskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout btnToolbarAsk
            , ImageView btnToolbarBack
            , TextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnToolbarAsk = btnToolbarAsk;
        this.btnToolbarBack = btnToolbarBack;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
