package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Holds the views of the edit form. Fields are final and assigned once in the constructor.
 */
public abstract class EditFormBaseBinding extends ViewDataBinding {

    public final EditText emailEditText;
    public final EditText nameEditText;
    public final EditText phoneEditText;
    public final LinearLayout rootLayout;

    /**
     * The three EditTexts come in the order email, name, phone. Passing them in another order
     * compiles but binds the wrong fields.
     */
    protected EditFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText emailEditText, EditText nameEditText, EditText phoneEditText, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emailEditText = emailEditText;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.rootLayout = rootLayout;
    }

}
