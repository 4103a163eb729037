package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.activity.EarningDetailActivity;

/**
 * The type Earning detail base binding.
 */
public abstract class EarningDetailBaseBinding extends ViewDataBinding {

    /**
     * The Title text.
     */
    public final TextView titleText;
    /**
     * The Total amount text.
     */
    public final TextView totalAmountText;
    /**
     * The Pending amount text.
     */
    public final TextView pendingAmountText;
    /**
     * The Withdraw amount text.
     */
    public final TextView withdrawAmountText;
    /**
     * The Period text.
     */
    public final TextView periodText;
    /**
     * The Sort text.
     */
    public final TextView sortText;
    /**
     * The Empty text.
     */
    public final TextView emptyText;
    /**
     * The Error text.
     */
    public final TextView errorText;
    /**
     * The Loading text.
     */
    public final TextView loadingText;
    /**
     * The Retry text.
     */
    public final TextView retryText;

    /**
     * The Back button.
     */
    public final Button backButton;
    /**
     * The Earnings layout.
     */
    public final RelativeLayout earningsLayout;
    /**
     * The Withdraw layout.
     */
    public final RelativeLayout withdrawLayout;
    /**
     * The Pending layout.
     */
    public final RelativeLayout pendingLayout;
    /**
     * The Back image.
     */
    public final ImageView backImage;
    /**
     * The Filter image.
     */
    public final ImageView filterImage;
    /**
     * The Sort image.
     */
    public final ImageView sortImage;
    /**
     * The Total layout.
     */
    public final LinearLayout totalLayout;
    /**
     * The Records layout.
     */
    public final RelativeLayout recordsLayout;
    /**
     * The Empty layout.
     */
    public final LinearLayout emptyLayout;
    /**
     * The Error layout.
     */
    public final RelativeLayout errorLayout;
    /**
     * The Loading layout.
     */
    public final LinearLayout loadingLayout;
    /**
     * The Retry layout.
     */
    public final LinearLayout retryLayout;

    /**
     * The Empty answer binding.
     */
    public final LinearContainerBinding emptyAnswerBinding;
    /**
     * The Empty share binding.
     */
    public final LinearContainerAltBinding emptyShareBinding;

    /**
     * The Filter panel.
     */
    public final LinearLayout filterPanel;
    /**
     * The Sort panel.
     */
    public final LinearLayout sortPanel;
    /**
     * The Detail panel.
     */
    public final LinearLayout detailPanel;
    /**
     * The Footer layout.
     */
    public final LinearLayout footerLayout;
    /**
     * The Progress bar.
     */
    public final MaterialProgressBar progressBar;

    /**
     * The Top divider.
     */
    public final View topDivider;
    /**
     * The Bottom divider.
     */
    public final View bottomDivider;

    /**
     * The Period filter.
     */
    protected EarningDetailActivity.AnswerList periodFilter;
    /**
     * The Sort order.
     */
    protected EarningDetailActivity.ShareList sortOrder;

    /**
     * Instantiates a new Earning detail base binding.
     *
     * @param bindingComponent the bindingComponent
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param backButton       the back button
     * @param earningsLayout   the earnings layout
     * @param withdrawLayout   the withdraw layout
     * @param pendingLayout    the pending layout
     * @param backImage        the back image
     * @param filterImage      the filter image
     * @param sortImage        the sort image
     * @param totalLayout      the total layout
     * @param recordsLayout    the records layout
     * @param emptyLayout      the empty layout
     * @param errorLayout      the error layout
     * @param loadingLayout    the loading layout
     * @param retryLayout      the retry layout
     * @param summaryInclude   the summary include
     * @param recordsInclude   the records include
     * @param filterPanel      the filter panel
     * @param sortPanel        the sort panel
     * @param detailPanel      the detail panel
     * @param footerLayout     the footer layout
     * @param progressBar      the progress bar
     * @param topDivider       the top divider
     * @param bottomDivider    the bottom divider
     * @param titleText        the title text
     * @param totalAmountText  the total amount text
     * @param pendingAmountText the pending amount text
     * @param withdrawAmountText the withdraw amount text
     * @param periodText       the period text
     * @param sortText         the sort text
     * @param emptyText        the empty text
     * @param errorText        the error text
     * @param loadingText      the loading text
     * @param retryText        the retry text
     */
    protected EarningDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button backButton, RelativeLayout earningsLayout, RelativeLayout withdrawLayout, RelativeLayout pendingLayout, ImageView backImage, ImageView filterImage, ImageView sortImage, LinearLayout totalLayout, RelativeLayout recordsLayout, LinearLayout emptyLayout, RelativeLayout errorLayout, LinearLayout loadingLayout, LinearLayout retryLayout, LinearContainerBinding summaryInclude, LinearContainerAltBinding recordsInclude, LinearLayout filterPanel, LinearLayout sortPanel, LinearLayout detailPanel, LinearLayout footerLayout, MaterialProgressBar progressBar, View topDivider, View bottomDivider, TextView titleText, TextView totalAmountText, TextView pendingAmountText, TextView withdrawAmountText, TextView periodText, TextView sortText, TextView emptyText, TextView errorText, TextView loadingText, TextView retryText) {
        // Views are stored in the order the subclass passes them. Many parameters share a type, so
        // a misordered call compiles.
        super(bindingComponent, root, localFieldCount);
        // Ten TextViews, five LinearLayouts of panels and several RelativeLayouts are accepted
        // purely by position. Swapping, for example, totalAmountText and pendingAmountText shows
        // the wrong figures with no error.
        this.backButton = backButton;

        this.earningsLayout = earningsLayout;
        this.withdrawLayout = withdrawLayout;
        this.pendingLayout = pendingLayout;
        this.backImage = backImage;
        this.filterImage = filterImage;
        this.sortImage = sortImage;
        this.totalLayout = totalLayout;
        this.recordsLayout = recordsLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.retryLayout = retryLayout;

        // Both includes are registered as child bindings here in the base class, so subclasses
        // need not repeat setContainedBinding for them.
        this.emptyAnswerBinding = summaryInclude;
        setContainedBinding(this.emptyAnswerBinding);
        // emptyShareBinding is a LinearContainerAltBinding and emptyAnswerBinding a
        // LinearContainerBinding. Each is stored before it is registered, so the field is never
        // read unset.
        this.emptyShareBinding = recordsInclude;
        setContainedBinding(this.emptyShareBinding);

        this.filterPanel = filterPanel;
        this.sortPanel = sortPanel;
        this.detailPanel = detailPanel;
        this.footerLayout = footerLayout;
        // The progress bar is held only as a reference; nothing in this class changes its state.
        this.progressBar = progressBar;

        // The dividers are plain Views, so any view type can fill these slots.
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;

        // Text fields are assigned last but depend on nothing above, so the assignment order has
        // no effect.
        this.titleText = titleText;
        this.totalAmountText = totalAmountText;
        this.pendingAmountText = pendingAmountText;
        this.withdrawAmountText = withdrawAmountText;
        this.periodText = periodText;
        this.sortText = sortText;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.loadingText = loadingText;
        this.retryText = retryText;
    }

    /**
     * Subclasses apply the given ShareList here. The parameter name is sortOrder even though the
     * type is a list type of EarningDetailActivity.
     */
    public abstract void bindSortOrder(EarningDetailActivity.ShareList sortOrder);

    /**
     * Subclasses apply the given AnswerList here, under the parameter name period. The protected
     * periodFilter and sortOrder fields are available to hold these values, but nothing in this
     * class writes them.
     */
    public abstract void bindPeriod(EarningDetailActivity.AnswerList period);

}
