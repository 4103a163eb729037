/* Stand-in for mukesh's CountryPicker 1.x (not served here): told of the country picked. */
package com.mukesh.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
