/*
 * Stores a single TextView, supplied by a subclass, as a public final field, so code holding the
 * binding can reach the report entry directly. No data is bound.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * The question menu (menu_question_detail): the report entry.
 */
public abstract class MenuQuestionDetailBinding extends ViewDataBinding {
    public final TextView menuReport;

    protected MenuQuestionDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView menuReport) {
        super(bindingComponent, root, localFieldCount);
        this.menuReport = menuReport;
    }
}
