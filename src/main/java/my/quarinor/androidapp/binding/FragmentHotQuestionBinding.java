/*
 * Declares the view fields and the holder setter that callers of the hot-question layout use,
 * while FragmentHotQuestionBindingImpl fills them and runs the updates. inflate() goes through
 * DataBindingUtil, which builds the binding for fragment_hot_question and returns it under this
 * type. The constructor only stores the three views it receives and passes the local field count
 * on to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

@SuppressWarnings("unchecked")
public abstract class FragmentHotQuestionBinding extends ViewDataBinding {

    /**
     * The subclass's update pass reads the adapter items and item binder from this holder. When it
     * is null, that pass hands null items and a null binder to the list.
     */
    protected my.quarinor.androidapp.ui.fragment.HotQuestionFragment.ItemState mFragment;

    public abstract void setFragment(my.quarinor.androidapp.ui.fragment.HotQuestionFragment.ItemState Fragment);

    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    protected FragmentHotQuestionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , MaterialProgressBar ProgressBar
        , RecyclerView RecyclerView
        , SwipeRefreshLayout RefreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = ProgressBar;
        this.recyclerView = RecyclerView;
        this.refreshLayout = RefreshLayout;
    }

    /**
     * Uses the component returned by DataBindingUtil.getDefaultComponent(). Use the four-argument
     * overload to pass a different one.
     */
    public static FragmentHotQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHotQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when the binding built for fragment_hot_question is this type or a
        // subclass; otherwise it throws ClassCastException.
        return (FragmentHotQuestionBinding)android.databinding.DataBindingUtil.inflate(inflater, my.quarinor.androidapp.R.layout.fragment_hot_question, parent, attachToParent, bindingComponent);
    }

}
