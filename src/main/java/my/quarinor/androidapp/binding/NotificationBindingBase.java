/*
 * Ties a notification layout to a ViewDataBinding, keeping its avatar image, time text and message
 * text as public final fields. The constructor sets them once, after the superclass receives the
 * binding component, root and field count.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import my.quarinor.androidapp.ui.feed.NotificationViewModel;
import my.quarinor.androidapp.ui.fragment.NotificationFragment;

public abstract class NotificationBindingBase extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final TextView timeText;
    public final TextView messageText;
    /**
     * Java starts both fields as null, and nothing in this class assigns the NotificationViewModel
     * or the fragment's ItemListener.
     */
    protected NotificationViewModel mViewModel;
    protected NotificationFragment.ItemListener mActions;

    protected NotificationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundedImageView AvatarImage
        , TextView TimeText
        , TextView MessageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = AvatarImage;
        this.timeText = TimeText;
        this.messageText = MessageText;
    }
}
