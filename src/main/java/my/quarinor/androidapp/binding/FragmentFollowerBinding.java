/*
 * Declares the binding type for fragment_follower: the included empty view, the progress bar and
 * the recycler view. The constructor keeps these and makes the empty view a child of this binding.
 * A subclass must supply setViewModel, which sets mViewModel. The static inflate methods give the
 * layout id to DataBindingUtil; the shorter one uses the default DataBindingComponent.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.fragment.FollowerFragment;

/**
 * The followers tab (fragment_follower): people list, empty view and progress bar, bound to a
 * FollowerFragment.ItemsHolder.
 */
public abstract class FragmentFollowerBinding extends ViewDataBinding {
    public final EmptyViewWithSubactionBinding lytEmpty;
    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * The holder last given to setViewModel, or null before the first call. The subclass reads its
     * items and item binding on each pass.
     */
    protected FollowerFragment.ItemsHolder mViewModel;

    protected FragmentFollowerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EmptyViewWithSubactionBinding lytEmpty
            , MaterialProgressBar progressBar
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.lytEmpty = lytEmpty;
        // Registers the empty view as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.lytEmpty);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(FollowerFragment.ItemsHolder viewModel);

    public static FragmentFollowerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFollowerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The generic result is cast to FragmentFollowerBinding, and this throws
        // ClassCastException if fragment_follower maps to another binding class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_follower, root, attachToRoot, bindingComponent);
    }
}
