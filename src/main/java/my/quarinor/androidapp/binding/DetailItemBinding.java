/*
 * Holds fixed references to fifteen views of one detail row, plus an answer view model and its
 * action listener that a concrete subclass binds to those views. The view set is fixed at
 * construction. The root view, binding component and tracked-field count go straight to the data
 * binding base class.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import my.quarinor.androidapp.ui.feed.AnswerViewModel;

@SuppressWarnings("unused")
public abstract class DetailItemBinding extends ViewDataBinding {

    public final TextView nameView;

    public final TextView dateView;

    public final TextView timeView;

    public final TextView sizeView;

    public final EditText inputField;

    public final ImageView thumbView;

    public final RoundedImageView avatarView;

    public final ImageView badgeView;

    public final LinearLayout contentLayout;

    public final RelativeLayout footerLayout;

    public final TextView countView;

    public final TextView descriptionView;

    public final TextView statusView;

    public final TextView priceView;

    public final TextView actionView;

    /**
     * The model and listener start null. Only subclasses or classes in this package can assign
     * them, since they are protected and this class declares no setter.
     */
    protected AnswerViewModel viewModel2;

    protected AnswerViewModel.AnswerActionListener handler2;


    /**
     * Each view argument is stored in its matching final field, so no reference can change for the
     * binding's lifetime. localFieldCount tells ViewDataBinding how many observable fields it
     * tracks for change notifications.
     */
    protected DetailItemBinding(final DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView nameView, TextView dateView, TextView timeView, TextView sizeView, EditText inputField, ImageView thumbView, RoundedImageView avatarView, ImageView badgeView, LinearLayout contentLayout, RelativeLayout footerLayout, TextView countView, TextView descriptionView, TextView statusView, TextView priceView, TextView actionView) {
        super(bindingComponent, root_, localFieldCount);
        this.nameView = nameView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.sizeView = sizeView;
        this.inputField = inputField;
        this.thumbView = thumbView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.countView = countView;
        this.descriptionView = descriptionView;
        this.statusView = statusView;
        this.priceView = priceView;
        this.actionView = actionView;
    }
}
