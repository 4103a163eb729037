/*
 * Stand-in for mukesh's CountryPicker 1.x (not served here): a country with its ISO code, name
 * and dial code. Names come from java.util.Locale; the dial codes are those of the countries the
 * app lists. It ships no flag art, so the flag id is 0.
 */
package com.mukesh.countrypicker;

import java.util.Locale;

public class Country {
    private static final String[][] DIAL_CODES = {
        {"MY", "+60"}, {"SG", "+65"}, {"ID", "+62"}, {"CN", "+86"}, {"PH", "+63"},
        {"IN", "+91"}, {"BD", "+880"}, {"PK", "+92"}, {"TH", "+66"}, {"VN", "+84"},
    };

    private final String code;
    private final String name;
    private final String dialCode;

    private Country(String code, String name, String dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    /** The country for a two-letter ISO code, or null when it has no dial code here. */
    public static Country getCountryByISO(String iso2) {
        for (String[] entry : DIAL_CODES) {
            if (entry[0].equalsIgnoreCase(iso2)) {
                return new Country(entry[0], new Locale("", entry[0]).getDisplayCountry(Locale.ENGLISH), entry[1]);
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return 0;
    }
}
