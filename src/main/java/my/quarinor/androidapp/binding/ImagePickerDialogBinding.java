/*
 * Keeps a dialog layout's two text views as public final fields, assigned once from whatever a
 * concrete subclass finds and passes in.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * The image source dialog (dialog_image_picker): camera and gallery choices.
 */
public abstract class ImagePickerDialogBinding extends ViewDataBinding {
    public final TextView btnCamera;
    public final TextView btnGallery;

    /**
     * localFieldCount goes straight to the base, which sizes its observed-field slots from it.
     */
    protected ImagePickerDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView btnCamera
            , TextView btnGallery) {
        super(bindingComponent, root, localFieldCount);
        this.btnCamera = btnCamera;
        this.btnGallery = btnGallery;
    }
}
