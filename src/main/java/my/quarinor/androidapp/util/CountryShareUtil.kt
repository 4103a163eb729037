package my.quarinor.androidapp.util

import com.mukesh.countrypicker.Country

object CountryShareUtil {
    /**
     * Builds a new list on every call; the order of additions is the order callers receive.
     */
    fun getCountries(): List<Country> {
        val countries = mutableListOf<Country>()
        countries.add(Country.b("MY"))
        countries.add(Country.b("SG"))
        countries.add(Country.b("ID"))
        countries.add(Country.b("CN"))
        countries.add(Country.b("PH"))
        countries.add(Country.b("IN"))
        countries.add(Country.b("BD"))
        countries.add(Country.b("PK"))
        countries.add(Country.b("TH"))
        countries.add(Country.b("VN"))

        return countries
    }

    /**
     * Matching is exact and case-sensitive; any other type, such as "Twitter", yields an empty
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
