/*
 * Holds the views of a profile card: a rounded profile picture, name and email texts, and cancel
 * and continue buttons. A subclass inflates the card and passes each view to the constructor.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileCardBaseBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button continueButton;
    public final RoundedImageView profilePictureImage;
    public final LinearLayout rootLayout;
    public final TextView emailText;
    public final TextView nameText;

    /**
     * profilePictureImage is a RoundedImageView from the roundedimageview library, so the inflated
     * layout must declare that widget type for the cast to hold.
     */
    protected ProfileCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button cancelButton, Button continueButton, RoundedImageView profilePictureImage, LinearLayout rootLayout, TextView emailText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.profilePictureImage = profilePictureImage;
        this.rootLayout = rootLayout;
        this.emailText = emailText;
        this.nameText = nameText;
    }

}
