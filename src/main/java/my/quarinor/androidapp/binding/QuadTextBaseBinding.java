package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Base that exposes the four reasons of the abuse menu (menu_abuse). It holds no view model and
 * binds nothing itself.
 */
public abstract class QuadTextBaseBinding extends ViewDataBinding {
    public final TextView btnSensitiveIssues;
    public final TextView btnVulgarContent;
    public final TextView btnFakeNews;
    public final TextView btnNonOriginal;

    protected QuadTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnSensitiveIssues, TextView btnVulgarContent, TextView btnFakeNews, TextView btnNonOriginal) {
        super(bindingComponent, root, localFieldCount);
        this.btnSensitiveIssues = btnSensitiveIssues;
        this.btnVulgarContent = btnVulgarContent;
        this.btnFakeNews = btnFakeNews;
        this.btnNonOriginal = btnNonOriginal;
    }
}
