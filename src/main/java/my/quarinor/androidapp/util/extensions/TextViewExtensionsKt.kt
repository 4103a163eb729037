/*
 * Sets a TextView's text from HTML after jsoup cuts it down to the basicWithImages allow list;
 * images are loaded through HtmlImageGetter.
 */
@file:JvmName("TextViewExtensionsKt")

package my.quarinor.androidapp.util.extensions

import android.text.Html
import android.widget.TextView
import my.quarinor.androidapp.util.HtmlImageGetter

fun TextView.setHtmlText(text: String) {
    val string = org.jsoup.Jsoup.clean(text, org.jsoup.safety.Whitelist.basicWithImages())
    setText(Html.fromHtml(string, HtmlImageGetter(context, this), null))
}
