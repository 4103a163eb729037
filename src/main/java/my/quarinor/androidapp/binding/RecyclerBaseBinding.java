/*
 * Abstract data-binding base wrapping one RecyclerView and a protected FeedItem view model slot
 * that this class never assigns.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected my.quarinor.androidapp.ui.feed.FeedItem viewModel;

    /**
     * Hands the component, root and field count to ViewDataBinding, then keeps the RecyclerView
     * reference in a final field.
     */
    protected RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
