/*
 * Holds a toolbar's back button, title and paste button as public final fields. A subclass
 * constructor supplies the views found in the inflated layout, and this class only keeps them.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The answer editor's toolbar (toolbar_answer): back button, title and paste button.
 */
public abstract class ToolbarAnswerBinding extends ViewDataBinding {
    public final ImageView btnToolbarBack;
    public final TextView btnToolbarPaste;
    public final TextView tvToolbarTitle;

    /**
     * btnToolbarPaste and tvToolbarTitle are both TextViews, so a caller that swaps those two
     * arguments compiles and labels the wrong view.
     */
    protected ToolbarAnswerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView btnToolbarBack
            , TextView btnToolbarPaste
            , TextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnToolbarBack = btnToolbarBack;
        this.btnToolbarPaste = btnToolbarPaste;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
