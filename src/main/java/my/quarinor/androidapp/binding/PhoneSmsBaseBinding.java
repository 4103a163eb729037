/*
 * Holds the views of a phone-entry form: a country-code layout with a flag image and code text, a
 * phone edit text, a send button and an account-setting image. A subclass fills these public final
 * fields from its mapped layout.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PhoneSmsBaseBinding extends ViewDataBinding {

    public final LinearLayout countryCodeButton;
    public final Button sendSmsButton;
    public final EditText phoneEditText;
    public final ImageView accountSettingImage;
    public final ImageView flagImage;
    public final LinearLayout rootLayout;
    public final TextView phoneCodeText;

    /**
     * The country-code control is passed as a LinearLayout, not a Button, so clicks on it must be
     * handled on a layout view. Each field is assigned once, after the super call.
     */
    protected PhoneSmsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout countryCodeButton, Button sendSmsButton, EditText phoneEditText, ImageView accountSettingImage, ImageView flagImage, LinearLayout rootLayout, TextView phoneCodeText) {
        super(bindingComponent, root, localFieldCount);
        this.countryCodeButton = countryCodeButton;
        this.sendSmsButton = sendSmsButton;
        this.phoneEditText = phoneEditText;
        this.accountSettingImage = accountSettingImage;
        this.flagImage = flagImage;
        this.rootLayout = rootLayout;
        this.phoneCodeText = phoneCodeText;
    }

}
