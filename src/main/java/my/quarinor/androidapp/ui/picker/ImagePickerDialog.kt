/*
 * Lets the user choose between camera and gallery in a dialog and publishes the choice as an
 * integer through the subject from showForResult. onCreate inflates the layout and wires the
 * listeners. Cancel, camera and gallery each emit one value and then complete.
 */
package my.quarinor.androidapp.ui.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import my.quarinor.androidapp.R

class ImagePickerDialog(context: Context) : Dialog(context) {

    companion object

    // Emits -1 when canceled, 0 for camera, 1 for gallery
    private val selectionSubject = PublishSubject.create<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
    }

    /**
     * No window size is set here, so the width follows the dialog theme and the layout.
     */
    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_image_picker)
        setupListeners()
    }

    private fun setupListeners() {

        setCanceledOnTouchOutside(true)
        // Cancel emits -1 instead of only completing, so subscribers always receive a value. It
        // does not call dismiss because cancelling already closes the dialog.
        setOnCancelListener {
            selectionSubject.onNext(-1)
            selectionSubject.onComplete()
        }

        findViewById<TextView>(R.id.btn_camera).setOnClickListener {
            selectionSubject.onNext(0)
            selectionSubject.onComplete()
            dismiss()
        }

        findViewById<TextView>(R.id.btn_gallery).setOnClickListener {
            selectionSubject.onNext(1)
            selectionSubject.onComplete()
            dismiss()
        }
    }

    fun showForResult(): Subject<Int> {
        show()
        return selectionSubject
    }
}
