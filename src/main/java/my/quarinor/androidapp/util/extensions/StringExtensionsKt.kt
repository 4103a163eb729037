/*
 * Provides String helpers for validating input, stripping digits, prefixing, and building
 * highlighted Spannables. The validators test the whole string against a regex. highlightMatches
 * and applyTypeface share one loop: find each occurrence of the query, ignoring case, span it, and
 * resume the search just after that match, so matches never overlap.
 */
package my.quarinor.androidapp.util.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import my.quarinor.androidapp.ui.view.CustomTypefaceSpan
import java.util.regex.Pattern

fun String.isValidEmail() = "(^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+\$)".toRegex().containsMatchIn(this)

/**
 * The pattern takes an optional 1–3 digit country code, then groups of 3, 3 and 4–5 digits split
 * by spaces, dots, dashes or parentheses, then an optional " x" extension; "+1 (555) 123-4567"
 * passes.
 */
fun String.isValidPhone(): Boolean = "^\\s*(?:\\+?(\\d{1,3}))?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4,5})(?: *x(\\d+))?\\s*$".toRegex().containsMatchIn(this)

fun String.isAtLeastEightChars(): Boolean {
    return length >= 8
}

fun String.matchesMinLength(): Boolean {
    // With 3 the pattern is ^(?=.{3,}$).*, which needs at least three characters and no line
    // break, because . does not match one.
    val pattern = Pattern.compile(buildMinLengthRegex(3))
    val matcher = pattern.matcher(this)
    return isNotEmpty() && matcher.matches()
}

fun buildMinLengthRegex(minLength: Int): String {
    return String.format("^(?=.{%d,}$).*", minLength)
}

fun String.removeNonDigits() : String {
    return  this.replace("[^0-9]".toRegex(), "")
}

fun String.addAppPrefix():String{
    return "quarinor-" + this
}

fun String.highlightMatches(context: Context, query: String?, colorRes: Int, background: Boolean = true): Spannable {
    if (this.isEmpty()) return SpannableString("")
    val holder = SpannableStringBuilder(this)
    val start = query.orEmpty()
    val length = start.length
    // An empty query would be found at the same index again and again
    if (length == 0) return holder
    var startIndex = this.indexOf(start, 0, true)
    while (startIndex >= 0) {
        // Each match needs a new span, because setting the same span object again moves it rather
        // than adding a second one.
        val span: CharacterStyle = when (background) {
            true -> BackgroundColorSpan(context.loadColor(colorRes))
            else -> ForegroundColorSpan(context.loadColor(colorRes))
        }
        val endIndex = startIndex + length
        holder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Resuming at endIndex keeps matches apart: "banana" with "an" spans 1–3 and 3–5, but
        // "aaa" with "aa" spans only 0–2.
        startIndex = this.indexOf(start, endIndex, true)
    }
    return holder
}

fun String.applyTypeface(typeface: Typeface?, query: String?): Spannable {
    if (isEmpty()) return SpannableString("")
    val holder = SpannableStringBuilder(this)
    val start = query.orEmpty()
    val length = start.length
    // An empty query would be found at the same index again and again
    if (length == 0) return holder
    var startIndex = indexOf(start, 0, true)
    while (startIndex >= 0) {
        val span = CustomTypefaceSpan(typeface!!)
        val endIndex = startIndex + length
        holder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        startIndex = indexOf(start, endIndex, true)
    }
    return holder
}
