/*
 * Exposes the branding view's image and two text views as final fields, which the constructor
 * stores unchanged, while ViewBrandingBindingImpl supplies the rest.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.view.AspectRatioImageView;

@SuppressWarnings("unchecked")
public abstract class ViewBrandingBinding extends ViewDataBinding {

    public final AspectRatioImageView ivBranding;
    public final TextView tvDescription;
    public final TextView tvTitle;

    /**
     * Parameters come in alphabetical order by name, and the subclass maps slots 1, 3 and 2 onto
     * them.
     */
    protected ViewBrandingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AspectRatioImageView IvBranding
        , TextView TvDescription
        , TextView TvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBranding = IvBranding;
        this.tvDescription = TvDescription;
        this.tvTitle = TvTitle;
    }
}
