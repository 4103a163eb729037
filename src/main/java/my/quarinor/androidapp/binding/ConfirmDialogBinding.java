/*
 * Abstract binding giving direct access to the confirmation dialog's title, message and two
 * buttons, all fixed in the constructor; with no variables, the caller sets the texts itself.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The confirmation dialog (dialog_confirmation): title, message, discard and save buttons.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    public final Button btnDiscard;
    public final Button btnSave;
    public final TextView tvMessage;
    public final TextView tvTitle;

    /**
     * Both Button and both TextView parameters share a type, so their order decides which view
     * each field gets.
     */
    protected ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnDiscard
            , Button btnSave
            , TextView tvMessage
            , TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnDiscard = btnDiscard;
        this.btnSave = btnSave;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
