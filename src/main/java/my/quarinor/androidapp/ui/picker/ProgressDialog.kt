/*
 * Displays a progress layout in a title-less, transparent-backed window whose width comes from
 * getDialogWidth. It has no result subject. Because it is non-cancelable, back presses and outside
 * touches do not close it, so the caller must dismiss it.
 */
package my.quarinor.androidapp.ui.picker

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import my.quarinor.androidapp.R
import my.quarinor.androidapp.util.extensions.getDialogWidth

class ProgressDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.dialog_progress)

        window?.setLayout(Resources.getSystem().getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)

        setCancelable(false)
    }
}
