/*
 * Exposes two buttons, their linear layout and a title text view of one bound layout as public
 * final fields. A concrete subclass supplies every view to the protected constructor, which hands
 * the rest to ViewDataBinding first.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {
    /**
     * Both buttons share the Button type, so passing them in swapped order still compiles but
     * binds each field to the other view.
     */
    protected ButtonPairBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnAddQuestionFirst, Button btnAddQuestionSecond, LinearLayout buttonsRoot
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddQuestionFirst = btnAddQuestionFirst;
        this.btnAddQuestionSecond = btnAddQuestionSecond;
        this.buttonsRoot = buttonsRoot;
        this.titleText = titleText;
    }
    public final Button btnAddQuestionFirst;
    public final Button btnAddQuestionSecond;
    public final LinearLayout buttonsRoot;
    public final TextView titleText;
}
