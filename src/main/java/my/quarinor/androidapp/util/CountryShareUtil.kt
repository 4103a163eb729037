/*
 * Provides two lookups: a fixed list of ten country-picker entries in the order they are added,
 * and a mapping from share-target names to short tags.
 */
package my.quarinor.androidapp.util

import com.mukesh.countrypicker.Country

object CountryShareUtil {
    /**
     * The list is built anew on each call, so callers may change it without affecting later
     * results.
     */
    fun getCountries(): List<Country> {
        val countries = mutableListOf<Country>()
        countries.add(Country.getCountryByISO("MY"))
        countries.add(Country.getCountryByISO("SG"))
        countries.add(Country.getCountryByISO("ID"))
        countries.add(Country.getCountryByISO("CN"))
        countries.add(Country.getCountryByISO("PH"))
        countries.add(Country.getCountryByISO("IN"))
        countries.add(Country.getCountryByISO("BD"))
        countries.add(Country.getCountryByISO("PK"))
        countries.add(Country.getCountryByISO("TH"))
        countries.add(Country.getCountryByISO("VN"))

        return countries
    }

    /**
     * Matching is exact, so unknown types and case variants such as "Twitter" map to an empty
     * string.
     */
    fun getShareName(type: String): String {
        return when (type) {
            "twitter" -> "twtshare"
            "facebook" -> "fbshare"
            "whatsapp" -> "wtsshare"
            "other" -> "linshare"
            else -> ""
        }
    }
}
