/*
 * Abstract data binding for a code entry layout with two buttons, four EditText fields, a title
 * TextView and a root LinearLayout, each handed in by the subclass constructor and then exposed as
 * a public final field.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A data binding for the code entry layout. */
public abstract class CodeEntryBinding extends ViewDataBinding {
    public final Button btnConfirm;

    public final Button btnRequest;

    public final EditText etCode1;

    public final EditText etCode2;

    public final EditText etCode3;

    public final EditText etCode4;

    public final LinearLayout rootLayout;

    public final TextView tvTitle;

    /**
     * Every view is assigned exactly once here, so callers see the same instances for the
     * binding's whole life; the variable count goes unchanged to ViewDataBinding, and the four
     * EditTexts must be passed in etCode1 to etCode4 order.
     */
    protected CodeEntryBinding(DataBindingComponent bindingComponent, View view, int variableCount, Button btnConfirm, Button btnRequest, EditText etCode1, EditText etCode2, EditText etCode3, EditText etCode4, LinearLayout rootLayout, TextView tvTitle) {
        super(bindingComponent, view, variableCount);
        this.btnConfirm = btnConfirm;
        this.btnRequest = btnRequest;
        this.etCode1 = etCode1;
        this.etCode2 = etCode2;
        this.etCode3 = etCode3;
        this.etCode4 = etCode4;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }
}
