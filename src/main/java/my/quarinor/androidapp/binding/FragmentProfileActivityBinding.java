/*
 * Abstract base for the profile-activity fragment binding. It exposes one RecyclerView and holds
 * an ItemHolder that a subclass receives through setData. The inflate overloads build it from
 * R.layout.fragment_profile_activity. The shorter overload falls back to the default binding
 * component.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import my.quarinor.androidapp.R;
import my.quarinor.androidapp.ui.fragment.ProfileActivityFragment;

public abstract class FragmentProfileActivityBinding extends ViewDataBinding {

    /**
     * Protected so that the implementing subclass can read the holder while binding, after setData
     * stores it.
     */
    protected ProfileActivityFragment.ItemHolder data;
    public final RecyclerView recyclerView;

    protected FragmentProfileActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentProfileActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, DataBindingComponent bindingComponent){
        // The cast relies on this layout producing a FragmentProfileActivityBinding. attachToRoot
        // decides whether the inflated view joins root.
        return (FragmentProfileActivityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile_activity, root, attachToRoot, bindingComponent);
    }

    public abstract void setData(ProfileActivityFragment.ItemHolder data);
}
