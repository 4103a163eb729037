/*
 * Shows a dialog with three options for the codes "ms", "id" and "zh", marks the option matching
 * the user's stored location, and reports the tapped code through the subject from showForResult.
 * onCreate sets up the window, then setupListeners reads the location and wires the buttons. A tap
 * emits the code and completes; cancel only completes, so subscribers get no value.
 */
package my.quarinor.androidapp.ui.picker

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import my.quarinor.androidapp.R
import my.quarinor.androidapp.QuarinorApplication
import my.quarinor.androidapp.util.extensions.getDialogWidth
import my.quarinor.androidapp.util.extensions.setGone

class CountryDialog(context: Context) : Dialog(context) {

    /**
     * Resolved lazily from the application instance on first use, which happens inside onCreate.
     */
    private val userUtil by lazy { QuarinorApplication.instance.userUtil }

    private val countrySubject = PublishSubject.create<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_select_country)
        window?.setLayout(Resources.getSystem().getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setupListeners()
    }

    private fun setupListeners() {

        // Each option's check and overlay get setGone(true) unless the location equals that
        // option's code. A location outside the three codes passes true for all six views.
        val language = userUtil.getLocation()

        findViewById<ImageView>(R.id.iv_melayu_check).setGone(language != "ms")
        findViewById<View>(R.id.melayu_overlay).setGone(language != "ms")

        findViewById<ImageView>(R.id.iv_indonesia_check).setGone(language != "id")
        findViewById<View>(R.id.indonesia_overlay).setGone(language != "id")

        findViewById<ImageView>(R.id.iv_chinese_check).setGone(language != "zh")
        findViewById<View>(R.id.chinese_overlay).setGone(language != "zh")

        setCanceledOnTouchOutside(true)
        // Completes without emitting, which lets subscribers tell a cancel apart from a choice.
        setOnCancelListener {
            countrySubject.onComplete()
            dismiss()
        }

        findViewById<LinearLayout>(R.id.btn_melayu).setOnClickListener { finishWithCountry("ms") }
        findViewById<LinearLayout>(R.id.btn_chinese).setOnClickListener { finishWithCountry("zh") }
        findViewById<LinearLayout>(R.id.btn_indonesia).setOnClickListener { finishWithCountry("id") }
    }

    /**
     * Shared by all three buttons. It emits, completes, then dismisses, in that order, so the
     * value reaches subscribers before completion.
     */
    private fun finishWithCountry(country: String) {
        countrySubject.onNext(country)
        countrySubject.onComplete()
        dismiss()
    }

    fun showForResult(): Subject<String> {
        show()
        return countrySubject
    }
}
