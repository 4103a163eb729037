/*
 * Binds an EarningAnswerViewModel, kept in the inherited viewModel field, to four text views of
 * one row. setViewModel, or setVariable with id 38, stores the model, observes it as local slot 0,
 * sets bit 0x1 and requests a rebind. Change callbacks from the model come in through
 * onFieldChange and onViewModelChanged. executeBindings later takes the pending bits and rewrites
 * the texts when either known bit is set.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.EarningAnswerViewModel;

/**
 * Binds an EarningAnswerViewModel to four texts: answer, character count, multiplier and earning.
 * Bit 0x1 is a model change, 0x2 a full rebind.
 */
public class ItemEarningAnswerBindingImpl extends AbstractItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView valueView;
    private final TextView detailView;
    /**
     * Read and written only under synchronized(this). Any non-zero value means a binding pass is
     * still pending.
     */
    private long dirtyFlags = -1L;

    public ItemEarningAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemEarningAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. setViewModel fills that single slot, index
        // 0, with the model.
        super(bindingComponent, root, 1
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        this.detailView = (TextView) bindings[4];
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; mask 0x3 covers it, so all four texts are rewritten.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 must match the id that setViewModel passes to notifyPropertyChanged. Any other id is
        // ignored and reported as false.
        if (38 == variableId) {
            setViewModel((EarningAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EarningAnswerViewModel ViewModel) {
        // Registering slot 0 replaces any previously observed model, so callbacks from the new
        // model reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 38 changed. requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so any other local id returns false.
            case 0 :
                return onViewModelChanged((EarningAnswerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only the all-properties notification (id 0) schedules a rebind. A notification for a single
     * property returns false and leaves the texts unchanged.
     */
    private boolean onViewModelChanged(EarningAnswerViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A change during the pass sets
            // fresh bits and requests another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelMultiplierText = null;
        String viewModelAnswer = null;
        String viewModelCharCountText = null;
        String viewModelEarningText = null;
        EarningAnswerViewModel viewModel = this.viewModel;
        // All four values are read together, so any change rewrites every text, and a null view
        // model clears them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelMultiplierText = viewModel.getMultiplierText();
                viewModelAnswer = viewModel.getAnswer();
                viewModelCharCountText = viewModel.getCharCountText();
                viewModelEarningText = viewModel.getEarningText();
            }
        }
        // For example, after setViewModel the flags are 0x1 and 0x1 & 0x3 is 0x1, so the texts are
        // written. After invalidateAll the flags are 0x2 and 0x2 & 0x3 is 0x2, with the same
        // result.
        if ((dirtyFlags & 0x3L) != 0) {
            // The view order differs from the getter order above. titleView gets the answer,
            // subtitleView the character count, valueView the multiplier and detailView the
            // earning.
            TextViewBindingAdapter.setText(this.titleView, viewModelAnswer);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelCharCountText);
            TextViewBindingAdapter.setText(this.valueView, viewModelMultiplierText);
            TextViewBindingAdapter.setText(this.detailView, viewModelEarningText);
        }
    }

}
