/*
 * Stand-in for mukesh's CountryPicker 1.x (not served here): a dialog that lists the countries
 * given and tells the listener which one was tapped.
 */
package com.mukesh.countrypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import java.util.ArrayList;
import java.util.List;

public class CountryPicker extends DialogFragment {
    /**
     * Empty unless setCountriesList is called, unlike CountryPicker, which defaults to all
     * countries.
     */
    private List<Country> countries = new ArrayList<>();
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle arguments = new Bundle();
        arguments.putString("dialogTitle", dialogTitle);
        picker.setArguments(arguments);
        return picker;
    }

    public void setCountriesList(List<Country> countries) {
        this.countries = new ArrayList<>(countries);
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getName() + " (" + countries.get(i).getDialCode() + ")";
        }
        // A plain list without CountryPicker's search box.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("dialogTitle"))
                .setItems(names, (dialog, which) -> {
                    Country country = countries.get(which);
                    if (listener != null) {
                        listener.onSelectCountry(country.getName(), country.getCode(), country.getDialCode(), country.getFlag());
                    }
                })
                .create();
    }
}
