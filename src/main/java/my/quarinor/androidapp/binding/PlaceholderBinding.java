/*
 * Abstract data-binding base that holds no view references, only protected slots for a
 * TopicItemViewModel and its TopicItemCallback; neither is assigned here, so both stay null until
 * a subclass sets them.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import my.quarinor.androidapp.ui.feed.TopicItemViewModel;

public abstract class PlaceholderBinding extends ViewDataBinding {
    protected TopicItemViewModel viewModel;
    protected TopicItemViewModel.TopicItemCallback actionListener;

    protected PlaceholderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
	) {
        super(bindingComponent, root, localFieldCount);
    }

}
