/*
 * Holds the three views of a rename dialog as public final fields. A subclass constructor finds
 * them in the inflated layout and passes them in, and this class only stores them.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The rename dialog (dialog_edit_your_name): the name field, discard and save buttons.
 */
public abstract class RenameDialogBinding extends ViewDataBinding {
    public final Button btnDiscard;
    public final Button btnSave;
    public final EditText etName;

    /**
     * btnDiscard and btnSave are both Buttons, so passing them in the wrong order still compiles
     * and silently swaps the two buttons for every caller.
     */
    protected RenameDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnDiscard
            , Button btnSave
            , EditText etName) {
        super(bindingComponent, root, localFieldCount);
        this.btnDiscard = btnDiscard;
        this.btnSave = btnSave;
        this.etName = etName;
    }
}
