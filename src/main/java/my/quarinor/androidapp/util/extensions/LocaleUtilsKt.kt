/*
 * Reduces a Locale's language to in, ms or zh when it matches one, ignoring case, and to en
 * otherwise.
 */
package my.quarinor.androidapp.util.extensions

import java.util.Locale

/**
 * Gets the [Locale]'s language or fallback to en.
 */
val Locale.supportedLanguage: String
    get() {
        val language = this.language
        return when {
            language.equals("in", ignoreCase = true) ||
                    language.equals("ms", ignoreCase = true) ||
                    language.equals("zh", ignoreCase = true) -> language
            else -> "en"
        }
    }
