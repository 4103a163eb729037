/*
 * Abstract data-binding base for a two-text layout: the constructor stores both views once, and
 * subclasses use the protected slots for a search view model and its listener.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.QuestionSearchViewModel;

public abstract class BaseTextPairBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    protected QuestionSearchViewModel mItem;
    protected QuestionSearchViewModel.QuestionSearchListener mItemState;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding, then keeps the two
     * given views.
     */
    protected BaseTextPairBinding(DataBindingComponent b, View root, int localFieldCount,
                                  TextView firstText, TextView secondText) {
        super(b, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
