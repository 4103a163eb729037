/*
 * Abstract base for the other-topics fragment binding. It exposes the progress bar and the list
 * view, and holds the TopicListState that a subclass receives through setData. Both inflate
 * overloads build the binding from R.layout.fragment_other_topics. The three-argument form falls
 * back to the default binding component.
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
import my.quarinor.androidapp.ui.fragment.OtherTopicsFragment;

public abstract class FragmentOtherTopicsBinding extends ViewDataBinding {

    /**
     * Assigned by the implementation's setData and read back when that implementation binds the
     * list.
     */
    protected OtherTopicsFragment.TopicListState data;
    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected FragmentOtherTopicsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MaterialProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static FragmentOtherTopicsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOtherTopicsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, DataBindingComponent bindingComponent){
        // The cast holds only when the data binding library maps this layout to a
        // FragmentOtherTopicsBinding implementation. attachToRoot decides whether the new view is
        // added to root.
        return (FragmentOtherTopicsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_other_topics, root, attachToRoot, bindingComponent);
    }

    public abstract void setData(OtherTopicsFragment.TopicListState data);
}
