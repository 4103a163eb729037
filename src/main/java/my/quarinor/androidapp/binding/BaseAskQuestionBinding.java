/*
 * Holds the ask-question screen's button layout, edit image and question layout as public final
 * view references that a subclass supplies once through the constructor. The parameter order, not
 * the field order, decides which view goes where.
 */
package my.quarinor.androidapp.binding;

import android.view.View;

public abstract class BaseAskQuestionBinding extends android.databinding.ViewDataBinding {
    public final android.widget.LinearLayout askButtonLayout;
    public final android.widget.ImageView editImage;
    public final android.widget.FrameLayout questionLayout;

    protected BaseAskQuestionBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout askButtonLayout
        , android.widget.ImageView editImage
        , android.widget.FrameLayout questionLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.askButtonLayout = askButtonLayout;
        this.editImage = editImage;
        this.questionLayout = questionLayout;
    }
}
