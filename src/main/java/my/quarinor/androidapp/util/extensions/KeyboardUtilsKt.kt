/*
 * Shows or hides the soft keyboard for an EditText, changing its focus first, through the system
 * InputMethodManager.
 */
package my.quarinor.androidapp.util.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Show keyboard.
 */
fun EditText.showKeyboard() {
    requestFocus()

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles, so calling it while the keyboard is already showing can hide it.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
}

/**
 * Hide keyboard.
 */
fun EditText.hideKeyboard() {
    clearFocus()

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
