/*
 * Offers share targets and reports the choice through the subject from showForResult, as a pair of
 * a target name and a flag. The Facebook, Twitter and WhatsApp buttons emit their name with false.
 * The link and other buttons both emit "other", so the flag, true only for the link button, tells
 * them apart. Each tap emits once, completes and dismisses; cancel completes with no value.
 */
package my.quarinor.androidapp.ui.picker

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import my.quarinor.androidapp.R
import my.quarinor.androidapp.util.extensions.getDialogWidth

class ShareDialog(context: Context) : Dialog(context) {

    /**
     * The first value is the target name and the second the flag; subscribers that see only
     * onComplete know the dialog was cancelled.
     */
    private val shareSubject = PublishSubject.create<Pair<String, Boolean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setContentView(R.layout.dialog_share)
        window?.setLayout(Resources.getSystem().getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setupListeners()
    }

    private fun setupListeners() {

        setCanceledOnTouchOutside(true)
        setOnCancelListener {
            shareSubject.onComplete()
            dismiss()
        }

        // The non-null assertion throws during onCreate if the layout has no view with this id.
        findViewById<ImageView>(R.id.btn_share_facebook)!!.setOnClickListener {
            shareSubject.onNext(Pair("facebook", false))
            shareSubject.onComplete()
            dismiss()
        }

        findViewById<ImageView>(R.id.btn_share_twitter)!!.setOnClickListener {
            shareSubject.onNext(Pair("twitter", false))
            shareSubject.onComplete()
            dismiss()
        }

        findViewById<ImageView>(R.id.btn_share_whatsapp)!!.setOnClickListener {
            shareSubject.onNext(Pair("whatsapp", false))
            shareSubject.onComplete()
            dismiss()
        }

        // Same name as the other button but with true, the only place the flag is set.
        findViewById<ImageView>(R.id.btn_share_link)!!.setOnClickListener {
            shareSubject.onNext(Pair("other", true))
            shareSubject.onComplete()
            dismiss()
        }

        findViewById<ImageView>(R.id.btn_share_other)!!.setOnClickListener {
            shareSubject.onNext(Pair("other", false))
            shareSubject.onComplete()
            dismiss()
        }
    }

    fun showForResult(): Subject<Pair<String, Boolean>> {
        show()
        return shareSubject
    }
}
