/*
 * Holds a toolbar's back button, follow button and title as public final fields. A subclass
 * constructor supplies them from the inflated layout, and this class only stores them.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The question tag screen's toolbar (toolbar_follow): back button, title and follow button.
 */
public abstract class ToolbarFollowBinding extends ViewDataBinding {
    public final ImageView btnToolbarBack;
    public final TextView btnToolbarFollow;
    public final TextView tvToolbarTitle;

    /**
     * btnToolbarFollow and tvToolbarTitle share the type TextView, so swapping those two arguments
     * compiles and wires the wrong view to each field.
     */
    protected ToolbarFollowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView btnToolbarBack
            , TextView btnToolbarFollow
            , TextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnToolbarBack = btnToolbarBack;
        this.btnToolbarFollow = btnToolbarFollow;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
