/*
 * Declares the binding type for fragment_earning_transaction and stores five views: the content
 * layout, the included empty-view binding, the progress bar, the recycler view and the earnings
 * text. The constructor keeps these references and makes the empty view a child of this binding. A
 * subclass must supply setViewModel. The two static inflate methods hand the layout id to
 * DataBindingUtil, which builds the concrete binding; the shorter one passes the default
 * DataBindingComponent.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.fragment.EarningTransactionFragment;

/**
 * The transactions tab (fragment_earning_transaction): total, transaction list, empty view and
 * progress bar, bound to an EarningTransactionFragment.TransactionItems.
 */
public abstract class EarningTransactionBinding extends ViewDataBinding {
    public final LinearLayout lytContent;
    public final EmptyViewWithSubactionBinding lytEmpty;
    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView tvEarning;
    /**
     * The last TransactionItems given to setViewModel, or null before the first call; the subclass
     * reads it on each binding pass.
     */
    protected EarningTransactionFragment.TransactionItems mViewModel;

    protected EarningTransactionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout lytContent
            , EmptyViewWithSubactionBinding lytEmpty
            , MaterialProgressBar progressBar
            , RecyclerView recyclerView
            , TextView tvEarning) {
        super(bindingComponent, root, localFieldCount);
        this.lytContent = lytContent;
        this.lytEmpty = lytEmpty;
        // Makes this binding the container of the included empty view, so rebind requests from the
        // empty view go through this binding.
        setContainedBinding(this.lytEmpty);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvEarning = tvEarning;
    }

    public abstract void setViewModel(EarningTransactionFragment.TransactionItems viewModel);

    public static EarningTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EarningTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The generic result is cast to EarningTransactionBinding, so if the layout maps to
        // another binding class this return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_earning_transaction, root, attachToRoot, bindingComponent);
    }
}
