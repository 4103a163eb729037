/*
 * Collects ten views of one bound layout into public final fields: five text views, one image
 * button, two image views and two linear layouts. A concrete subclass resolves the views and
 * passes them to the protected constructor. That constructor gives the binding component, root and
 * local field count to ViewDataBinding, then stores each reference exactly once.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HotNowBaseBinding extends ViewDataBinding {

    /**
     * View parameters are not grouped by type: the five TextView arguments sit at view positions
     * one, four, eight, nine and ten. A reordered call among them still compiles and silently
     * binds the wrong text view to a field.
     */
    protected HotNowBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView hotNowAnswers, ImageButton hotNowClose, LinearLayout hotNowFollowQuestion
        , TextView hotNowReadMore, ImageView hotNowImage, ImageView hotNowFollowQuestionImage
        , LinearLayout hotNowRoot, TextView hotNowFollowQuestionText, TextView hotNowTitle
        , TextView hotNowViews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotNowAnswers = hotNowAnswers;
        this.hotNowClose = hotNowClose;
        this.hotNowFollowQuestion = hotNowFollowQuestion;
        this.hotNowReadMore = hotNowReadMore;
        this.hotNowImage = hotNowImage;
        this.hotNowFollowQuestionImage = hotNowFollowQuestionImage;
        this.hotNowRoot = hotNowRoot;
        this.hotNowFollowQuestionText = hotNowFollowQuestionText;
        this.hotNowTitle = hotNowTitle;
        this.hotNowViews = hotNowViews;
    }
    public final TextView hotNowAnswers;
    public final ImageButton hotNowClose;
    public final LinearLayout hotNowFollowQuestion;
    public final TextView hotNowReadMore;
    public final ImageView hotNowImage;
    public final ImageView hotNowFollowQuestionImage;
    public final LinearLayout hotNowRoot;
    public final TextView hotNowFollowQuestionText;
    public final TextView hotNowTitle;
    public final TextView hotNowViews;
}
