/*
 * Fills a transaction row from a TransactionReportItem: a LinearLayout with five TextViews that
 * receive the item's payment date, duration, amount and remarks texts. Only two dirty bits exist,
 * 0x1 for a new item or a whole-object change and 0x2 for a full invalidation. Any change
 * therefore re-reads all four texts and rewrites every TextView together in executeBindings.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.quarinor.androidapp.ui.feed.TransactionReportItem;

public class ItemTransactionBindingImpl extends ViewModelBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 and is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView summaryView;
    private final TextView detailView;
    private final TextView footerView;

    public ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: index 0 is the container and 1 to 5 are the text views, in the
        // order they are assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the item at local id 0.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.summaryView = (TextView) bindings[3];
        this.summaryView.setTag(null);
        this.detailView = (TextView) bindings[4];
        this.detailView.setTag(null);
        this.footerView = (TextView) bindings[5];
        this.footerView.setTag(null);
        setRootTag(root);
        // Called last so that the first binding pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 38 is accepted, and its value must be a TransactionReportItem or the cast
        // throws; other ids return false.
        if (38 == variableId) {
            setViewModel((TransactionReportItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TransactionReportItem lViewModel) {
        // Registering at local id 0 routes notifications from the new item to onChangeViewModel.
        updateRegistration(0, lViewModel);
        this.viewModel = lViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((my.quarinor.androidapp.ui.feed.TransactionReportItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(my.quarinor.androidapp.ui.feed.TransactionReportItem ViewModel, int fieldId) {
        // Only field id 0 counts; notifications for single properties return false and leave the
        // row as is, since all texts are bound together under bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPaymentDateText = null;
        java.lang.String viewModelDurationText = null;
        java.lang.String viewModelAmountText = null;
        java.lang.String viewModelRemarksText = null;
        my.quarinor.androidapp.ui.feed.TransactionReportItem viewModel = this.viewModel;

        // With a null item, all four texts stay null and every TextView is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.paymentDateText
            viewModelPaymentDateText = viewModel != null ? viewModel.getPaymentDateText() : null;
            // read viewModel.durationText
            viewModelDurationText = viewModel != null ? viewModel.getDurationText() : null;
            // read viewModel.amountText
            viewModelAmountText = viewModel != null ? viewModel.getAmountText() : null;
            // read viewModel.remarksText
            viewModelRemarksText = viewModel != null ? viewModel.getRemarksText() : null;
        }
        // Every view is rewritten on each pass, even if only one text changed, because the two
        // bits do not tell the texts apart.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, viewModelPaymentDateText);
            TextViewBindingAdapter.setText(this.footerView, viewModelRemarksText);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelAmountText);
            TextViewBindingAdapter.setText(this.summaryView, viewModelDurationText);
            TextViewBindingAdapter.setText(this.titleView, viewModelDurationText);
        }
    }
}
