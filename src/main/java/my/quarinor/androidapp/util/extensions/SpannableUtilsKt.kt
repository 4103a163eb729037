package my.quarinor.androidapp.util.extensions

import android.content.Context
import android.support.annotation.ColorRes
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

/**
 * Highlights occurrences of [query] (ignoring case) in a copy of this [Spannable] text
 * with a span colored by the color resource id [colorRes], according to
 * the [asBackground] flag:
 * false = uses [ForegroundColorSpan]
 * true = uses [BackgroundColorSpan]
 */
fun Spannable.highlightText(
        context: Context,
        query: String?,
        @ColorRes colorRes: Int,
        asBackground: Boolean): Spannable {
    // An empty source returns a new empty SpannableString rather than this.
    if (isEmpty()) return SpannableString("")
    // Spans are set on a copy, so the receiver is never modified.
    val sourceSpannable = SpannableStringBuilder(this)
    // A null query searches for "", but qLength 0 then skips the loop.
    var indexOfQuery = this.indexOf(query ?: "", ignoreCase = true)
    val qLength = query?.length ?: 0

    // An empty query would match at the same index forever
    while (qLength > 0 && indexOfQuery >= 0) {
        // A new span per match is needed, because setting one span object again moves it.
        val span = if (asBackground)
            BackgroundColorSpan(context.loadColor(colorRes)) else
            ForegroundColorSpan(context.loadColor(colorRes))

        val endOfQueryIndex = indexOfQuery + qLength
        sourceSpannable.setSpan(span, indexOfQuery, endOfQueryIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search resumes at the match end, so matches never overlap. "aa" in "aaaa" spans 0–2
        // and 2–4.
        indexOfQuery = this.indexOf(query ?: "", endOfQueryIndex, ignoreCase = true)
    }

    return sourceSpannable
}
