/*
 * Abstract data-binding base for a country and region picker layout. It holds final references to
 * nine views: the title, the skip button, the city field, and two tappable rows, each with its own
 * text and drop-down icon. Callers reach these views without lookups. Unlike the other bindings
 * shown, it has no view-model setter and no inflate helper.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CountrySelectBinding extends ViewDataBinding {
  public final TextView skipButton;
  public final EditText cityEdit;
  public final ImageView countryDropDown;
  public final ImageView regionDropDown;
  /**
   * These two RelativeLayouts are the row containers, so they are a likely place to hang click
   * handling for each row; the matching TextView and ImageView fields sit inside them in the
   * layout.
   */
  public final RelativeLayout countryLayout;
  public final RelativeLayout regionLayout;
  public final TextView countryText;
  public final TextView regionText;
  public final TextView titleText;

  protected CountrySelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView skipButton, EditText cityEdit, ImageView countryDropDown, ImageView regionDropDown,
      RelativeLayout countryLayout, RelativeLayout regionLayout, TextView countryText,
      TextView regionText, TextView titleText) {
    // This parameter order must match the argument order in FragmentRecommendationCountryBindingImpl, which passes
    // each view from its bindings slot.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final, so this constructor is the only place a view can be assigned;
    // pointing at different views needs a new binding instance.
    this.skipButton = skipButton;
    this.cityEdit = cityEdit;
    this.countryDropDown = countryDropDown;
    this.regionDropDown = regionDropDown;
    this.countryLayout = countryLayout;
    this.regionLayout = regionLayout;
    this.countryText = countryText;
    this.regionText = regionText;
    this.titleText = titleText;
  }

}
