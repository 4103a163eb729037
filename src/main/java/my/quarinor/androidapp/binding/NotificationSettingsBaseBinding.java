/*
 * Holds references to the views of the notification settings layout, so callers can reach each row
 * and its switch image without looking them up. A concrete binding finds the views and passes them
 * all to the constructor, which stores each one in a final field. Nothing here reads, changes or
 * observes them afterwards, and there are no binding variables to set.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The notification settings rows (view_notification_settings): each row and its switch image,
 * and the email row's title. No variables.
 */
public abstract class NotificationSettingsBaseBinding extends ViewDataBinding {
    /**
     * Switch images, eight in all. Each one matches one of the row layouts below by name, but no
     * code here links a row to its image.
     */
    public final ImageView ivCommentsSwitch;
    public final ImageView ivEmailSwitch;
    public final ImageView ivNewAnswerSwitch;
    public final ImageView ivNewFollowerSwitch;
    public final ImageView ivRequestAnswerSwitch;
    public final ImageView ivSmsSwitch;
    public final ImageView ivTopicsSwitch;
    public final ImageView ivUpvotesSwitch;
    /**
     * Row containers, eight in all, one named for each switch image above.
     */
    public final RelativeLayout lytCommentsNotification;
    public final RelativeLayout lytEmailNotification;
    public final RelativeLayout lytNewAnswerNotification;
    public final RelativeLayout lytNewFollowerNotification;
    public final RelativeLayout lytRequestAnswerNotification;
    public final RelativeLayout lytSmsNotification;
    public final RelativeLayout lytTopicsNotification;
    public final RelativeLayout lytUpvotesNotification;
    /**
     * Of all the rows, only the email row has a title view held here.
     */
    public final TextView tvEmailTitle;

    /**
     * A subclass must pass the views in exactly this parameter order. Eight ImageViews and then
     * eight RelativeLayouts sit side by side, so swapping two of the same type still compiles but
     * stores the wrong view in a field.
     */
    protected NotificationSettingsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivCommentsSwitch
            , ImageView ivEmailSwitch
            , ImageView ivNewAnswerSwitch
            , ImageView ivNewFollowerSwitch
            , ImageView ivRequestAnswerSwitch
            , ImageView ivSmsSwitch
            , ImageView ivTopicsSwitch
            , ImageView ivUpvotesSwitch
            , RelativeLayout lytCommentsNotification
            , RelativeLayout lytEmailNotification
            , RelativeLayout lytNewAnswerNotification
            , RelativeLayout lytNewFollowerNotification
            , RelativeLayout lytRequestAnswerNotification
            , RelativeLayout lytSmsNotification
            , RelativeLayout lytTopicsNotification
            , RelativeLayout lytUpvotesNotification
            , TextView tvEmailTitle) {
        // localFieldCount goes straight to the base class, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.ivCommentsSwitch = ivCommentsSwitch;
        this.ivEmailSwitch = ivEmailSwitch;
        this.ivNewAnswerSwitch = ivNewAnswerSwitch;
        this.ivNewFollowerSwitch = ivNewFollowerSwitch;
        this.ivRequestAnswerSwitch = ivRequestAnswerSwitch;
        this.ivSmsSwitch = ivSmsSwitch;
        this.ivTopicsSwitch = ivTopicsSwitch;
        this.ivUpvotesSwitch = ivUpvotesSwitch;
        this.lytCommentsNotification = lytCommentsNotification;
        this.lytEmailNotification = lytEmailNotification;
        this.lytNewAnswerNotification = lytNewAnswerNotification;
        this.lytNewFollowerNotification = lytNewFollowerNotification;
        this.lytRequestAnswerNotification = lytRequestAnswerNotification;
        this.lytSmsNotification = lytSmsNotification;
        this.lytTopicsNotification = lytTopicsNotification;
        this.lytUpvotesNotification = lytUpvotesNotification;
        this.tvEmailTitle = tvEmailTitle;
    }
}
