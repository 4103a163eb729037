/*
 * setVisible(false) uses INVISIBLE, which keeps the view's layout space, while setGone(true) uses
 * GONE, which frees it.
 */
package my.quarinor.androidapp.util.extensions

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.isGone() : Boolean {
    return visibility == View.GONE
}

fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}
