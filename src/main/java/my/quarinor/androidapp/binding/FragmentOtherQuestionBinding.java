/*
 * Holds the progress bar and recycler of the other-question layout as final fields, and keeps the
 * current ListAdapterHolder in mFragment for a subclass's update pass. Callers get an instance
 * through inflate(), which asks DataBindingUtil to build the binding for fragment_other_question
 * and casts it to this type. The constructor only stores the views.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract face of fragment_other_question. It exposes the progress bar, the recycler and the
 * fragment holder, and a subclass supplies setAdapterHolder and the update pass.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentOtherQuestionBinding extends ViewDataBinding {

    /**
     * Left to the subclass: setAdapterHolder is abstract and this class never assigns the field.
     */
    protected my.quarinor.androidapp.ui.fragment.OtherQuestionFragment.ListAdapterHolder mFragment;

    public abstract void setAdapterHolder(my.quarinor.androidapp.ui.fragment.OtherQuestionFragment.ListAdapterHolder Fragment);

    public final MaterialProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected FragmentOtherQuestionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , MaterialProgressBar ProgressBar
        , RecyclerView RecyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = ProgressBar;
        this.recyclerView = RecyclerView;
    }

    /**
     * Uses the component returned by DataBindingUtil.getDefaultComponent(). The four-argument
     * overload takes one explicitly.
     */
    public static FragmentOtherQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOtherQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when the binding built for fragment_other_question is this type or a
        // subclass; otherwise it throws ClassCastException.
        return (FragmentOtherQuestionBinding)android.databinding.DataBindingUtil.inflate(inflater, my.quarinor.androidapp.R.layout.fragment_other_question, parent, attachToParent, bindingComponent);
    }

}
