/*
 * Holds the views of the profile editing form as final fields, so a fragment can read the text
 * fields, open the pickers and handle the two buttons directly. A concrete binding finds the
 * seventeen views and passes them to the constructor in its fixed order. This class stores them
 * and declares no variables or observed fields.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The profile form (fragment_about_profile): name, country, region, city, gender, work,
 * education and summary, and the discard and save buttons.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {
    public final Button btnDiscard;
    public final Button btnSave;
    public final EditText etCity;
    public final EditText etEducationSchoolName;
    public final EditText etName;
    public final EditText etSummary;
    public final EditText etWorkCompany;
    public final EditText etWorkPosition;
    /**
     * Country, gender and region are RelativeLayouts, while education and save are LinearLayouts.
     * A subclass's casts must match these types, or construction fails.
     */
    public final RelativeLayout lytCountry;
    public final LinearLayout lytEducation;
    public final RelativeLayout lytGender;
    public final RelativeLayout lytRegion;
    public final LinearLayout lytSave;
    /**
     * Each of these TextViews shares its name with one of the layouts above: country, education,
     * gender and region.
     */
    public final TextView tvCountry;
    public final TextView tvEducation;
    public final TextView tvGender;
    public final TextView tvRegion;

    /**
     * Parameters are ordered by type and then alphabetically by name, not by position in the form.
     * Several neighbours share a type, so a wrong order still compiles.
     */
    protected ProfileEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnDiscard
            , Button btnSave
            , EditText etCity
            , EditText etEducationSchoolName
            , EditText etName
            , EditText etSummary
            , EditText etWorkCompany
            , EditText etWorkPosition
            , RelativeLayout lytCountry
            , LinearLayout lytEducation
            , RelativeLayout lytGender
            , RelativeLayout lytRegion
            , LinearLayout lytSave
            , TextView tvCountry
            , TextView tvEducation
            , TextView tvGender
            , TextView tvRegion) {
        // localFieldCount goes straight to the base class.
        super(bindingComponent, root, localFieldCount);
        this.btnDiscard = btnDiscard;
        this.btnSave = btnSave;
        this.etCity = etCity;
        this.etEducationSchoolName = etEducationSchoolName;
        this.etName = etName;
        this.etSummary = etSummary;
        this.etWorkCompany = etWorkCompany;
        this.etWorkPosition = etWorkPosition;
        this.lytCountry = lytCountry;
        this.lytEducation = lytEducation;
        this.lytGender = lytGender;
        this.lytRegion = lytRegion;
        this.lytSave = lytSave;
        this.tvCountry = tvCountry;
        this.tvEducation = tvEducation;
        this.tvGender = tvGender;
        this.tvRegion = tvRegion;
    }
}
