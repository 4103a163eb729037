package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The phone number step of change phone (view_change_phone_input): current number, country
 * code picker with flag and code, the new number field and the save button.
 */
public abstract class PhoneSettingsBinding extends ViewDataBinding {
    public final LinearLayout btnCountryCode;
    public final Button btnSave;
    public final EditText etPhone;
    public final ImageView ivFlag;
    public final TextView tvPhone;
    public final TextView tvPhoneCode;

    protected PhoneSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout btnCountryCode
            , Button btnSave
            , EditText etPhone
            , ImageView ivFlag
            , TextView tvPhone
            , TextView tvPhoneCode) {
        super(bindingComponent, root, localFieldCount);
        this.btnCountryCode = btnCountryCode;
        this.btnSave = btnSave;
        this.etPhone = etPhone;
        this.ivFlag = ivFlag;
        this.tvPhone = tvPhone;
        this.tvPhoneCode = tvPhoneCode;
    }
}
