/*
 * Abstract data binding that gives callers direct, typed access to two buttons, one EditText and
 * two LinearLayouts of a bound layout; a subclass passes them all to the constructor, which stores
 * each exactly once.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The binding class for a layout with two buttons, a text field and two containers.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final EditText codeEdit;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    /**
     * The view arguments must come in the declared order, since each is stored into its same-named
     * final field; the component, root view and localFieldCount go unchanged to ViewDataBinding.
     */
    protected ButtonPairBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, EditText codeEdit, LinearLayout firstContainer, LinearLayout secondContainer) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.codeEdit = codeEdit;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }
}
