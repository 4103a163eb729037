@file:JvmName("TextViewExtensionsKt")

package my.quarinor.androidapp.util.extensions

import android.text.Html
import android.widget.TextView
import my.quarinor.androidapp.util.HtmlImageGetter

fun TextView.setHtmlText(text: String) {
    val string = org.a.a_2.a(text, org.a.e.b_2.b())
    // Images are loaded through HtmlImageGetter bound to this view. No tag handler is passed.
    setText(Html.fromHtml(string, HtmlImageGetter(context, this), null))
}
