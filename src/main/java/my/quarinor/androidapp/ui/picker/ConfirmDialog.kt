/*
 * Shows a two-button confirmation dialog and reports the choice through the subject returned by
 * showForResult. Its title, message, button labels and discard-button visibility come from chained
 * setters. Each setter stores its value in a field and writes it to the view when the view already
 * exists. onCreate builds the window, then setupViews replays the stored values, so setters work
 * before or after show(). Save emits true; discard and cancel emit false; each path then completes
 * the subject.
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
import android.widget.Button
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import my.quarinor.androidapp.R
import my.quarinor.androidapp.util.extensions.getDialogWidth
import my.quarinor.androidapp.util.extensions.setGone
import timber.log.Timber

class ConfirmDialog(context: Context) : Dialog(context) {

    /**
     * Zero means no title resource was set; setTitleRes skips zero, so the layout's own text
     * stays.
     */
    private var titleRes = 0
    private var titleText: String? = null

    private var messageRes = 0
    private var messageText: String? = null

    private var discardTextRes = 0
    private var saveTextRes = 0
    private var discardVisible = true

    /**
     * PublishSubject delivers only to observers subscribed at the moment of emission, and once
     * completed it ignores later onNext calls, so it yields at most one result.
     */
    private val resultSubject = PublishSubject.create<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
    }

    private fun setupWindow() {

        // The no-title request and transparent background are wrapped so that a failure is only
        // logged and layout inflation still goes ahead.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            Timber.e(e)
        }

        setContentView(R.layout.dialog_confirmation)

        // Width comes from the getDialogWidth extension on system resources; height wraps the
        // content.
        window?.setLayout(Resources.getSystem().getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)

        setupViews()
    }

    private fun setupViews() {

        // Outside touches and back go through the cancel listener, which emits false without
        // calling dismiss, since cancelling a Dialog already dismisses it.
        setCanceledOnTouchOutside(true)
        setOnCancelListener {
            resultSubject.onNext(false)
            resultSubject.onComplete()
        }

        findViewById<Button>(R.id.btn_discard).setOnClickListener {
            resultSubject.onNext(false)
            resultSubject.onComplete()
            dismiss()
        }

        findViewById<Button>(R.id.btn_save).setOnClickListener {
            resultSubject.onNext(true)
            resultSubject.onComplete()
            dismiss()
        }

        // Apply values that were set before the views existed
        setTitleRes(titleRes)
        // Text is applied after the resource, so if both were set the text wins: with titleRes set
        // and titleText "Delete?", the title shows "Delete?".
        setTitleText(titleText)
        setMessageRes(messageRes)
        setMessageText(messageText)

        // Button labels and visibility are replayed through the private getters; a zero label
        // leaves the layout's text.
        setDiscardTextRes(getDiscardTextRes())
        setSaveTextRes(getSaveTextRes())
        setDiscardVisible(getDiscardVisible())
    }

    fun setTitleRes(textRes: Int): ConfirmDialog {
        titleRes = textRes
        // The safe call covers the case where the views are not inflated yet; the value is still
        // kept in titleRes for setupViews to apply.
        if (textRes != 0) findViewById<TextView>(R.id.tv_title)?.setText(textRes)
        return this
    }

    fun setTitleText(text: String?): ConfirmDialog {
        titleText = text
        if (text != null) findViewById<TextView>(R.id.tv_title)?.text = text
        return this
    }

    fun setMessageRes(textRes: Int): ConfirmDialog {
        messageRes = textRes
        if (textRes != 0) findViewById<TextView>(R.id.tv_message)?.setText(textRes)
        return this
    }

    fun setMessageText(text: String?): ConfirmDialog {
        messageText = text
        if (text != null) findViewById<TextView>(R.id.tv_message)?.text = text
        return this
    }

    private fun getDiscardTextRes(): Int {
        return discardTextRes
    }

    fun setDiscardTextRes(textRes: Int): ConfirmDialog {
        discardTextRes = textRes
        if (textRes != 0) findViewById<Button>(R.id.btn_discard)?.setText(textRes)
        return this
    }

    private fun getSaveTextRes(): Int {
        return saveTextRes
    }

    fun setSaveTextRes(textRes: Int): ConfirmDialog {
        saveTextRes = textRes
        if (textRes != 0) findViewById<Button>(R.id.btn_save)?.setText(textRes)
        return this
    }

    fun getDiscardVisible(): Boolean {
        return discardVisible
    }

    fun setDiscardVisible(visible: Boolean): ConfirmDialog {
        discardVisible = visible
        // Unlike the text setters, this writes to the view whenever the view exists, because false
        // is a real value here rather than an unset marker.
        findViewById<Button>(R.id.btn_discard)?.setGone(!visible)
        return this
    }

    /**
     * On the first call, show() runs onCreate, which builds the views before the subject is
     * returned. Every call returns the same subject, so after one result it is already completed.
     */
    fun showForResult(): Subject<Boolean> {
        show()
        return resultSubject
    }
}
