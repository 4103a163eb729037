/*
 * Abstract data binding exposing just an ImageView and its enclosing LinearLayout from a bound
 * layout, both passed to the constructor and kept in public final fields.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The binding class for a linear layout holding a single empty-view image.
 */
public abstract class ImageContainerBinding extends ViewDataBinding {
    public final ImageView emptyImage;

    public final LinearLayout rootLayout;

    /**
     * The image comes before the layout in the argument list; the component, view and count go
     * straight to ViewDataBinding.
     */
    protected ImageContainerBinding(DataBindingComponent bindingComponent, View view, int variableCount, ImageView emptyImage, LinearLayout rootLayout) {
        super(bindingComponent, view, variableCount);
        this.emptyImage = emptyImage;
        this.rootLayout = rootLayout;
    }
}
