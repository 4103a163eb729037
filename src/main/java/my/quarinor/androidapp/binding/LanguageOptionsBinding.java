/*
 * Holds the views of a layout's three clickable rows, and the check-mark image paired with each,
 * as public final fields. Code using the binding reaches them directly instead of looking them up.
 * It keeps no variables or state of its own: a subclass finds the views and passes them in.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The platform dialog (dialog_select_platform): three choices, each with a check mark.
 */
public abstract class LanguageOptionsBinding extends ViewDataBinding {
    public final LinearLayout btnLeft;
    public final LinearLayout btnMiddle;
    public final LinearLayout btnRight;
    public final ImageView checkLeft;
    public final ImageView checkMiddle;
    public final ImageView checkRight;

    protected LanguageOptionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout btnLeft
            , LinearLayout btnMiddle
            , LinearLayout btnRight
            , ImageView checkLeft
            , ImageView checkMiddle
            , ImageView checkRight) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed objects
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.btnLeft = btnLeft;
        this.btnMiddle = btnMiddle;
        this.btnRight = btnRight;
        this.checkLeft = checkLeft;
        this.checkMiddle = checkMiddle;
        this.checkRight = checkRight;
    }
}
