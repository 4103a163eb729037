/*
 * Shows three platform options through a data-binding layout, marks the selected one, and reports
 * the tapped platform's id with its title string resource via showForResult. setSelectedPlatform
 * can be called before or after show. It stores the id and updates the binding if one exists, and
 * setupListeners replays it once the binding is inflated. A tap emits one pair and completes;
 * cancel completes without a value.
 */
package my.quarinor.androidapp.ui.picker

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.LanguageOptionsBinding
import my.quarinor.androidapp.util.extensions.getDialogWidth

class PlatformDialog(context: Context) : Dialog(context) {

    private var binding: LanguageOptionsBinding? = null

    // Emits (platform id, title string res); platform ids: 1 ms, 3 zh, 2 id
    private val selectionSubject = PublishSubject.create<Pair<Int, Int>>()

    /**
     * -1 matches none of the ids 1, 2 or 3, so no check is selected by default.
     */
    private var selectedPlatform: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Inflated with no parent and then set as content. The binding field stays null until this
        // runs, which is why the setters use safe calls.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_platform, null, false)
        setContentView(binding!!.root)
        window?.setLayout(Resources.getSystem().getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setupListeners()
    }

    private fun setupListeners() {

        setCanceledOnTouchOutside(true)
        setOnCancelListener {
            selectionSubject.onComplete()
            dismiss()
        }

        // The right, left and middle buttons map to ids 1, 3 and 2, matching the check views set
        // in setSelectedPlatform.
        binding?.btnRight?.setOnClickListener {
            selectionSubject.onNext(Pair(1, R.string.quarinor_ms))
            selectionSubject.onComplete()
            dismiss()
        }

        binding?.btnLeft?.setOnClickListener {
            selectionSubject.onNext(Pair(3, R.string.quarinor_zh))
            selectionSubject.onComplete()
            dismiss()
        }

        binding?.btnMiddle?.setOnClickListener {
            selectionSubject.onNext(Pair(2, R.string.quarinor_id))
            selectionSubject.onComplete()
            dismiss()
        }

        setSelectedPlatform(selectedPlatform)
    }

    fun setSelectedPlatform(platform: Int): PlatformDialog {
        selectedPlatform = platform
        // Each check is selected only when its id matches. For example, setSelectedPlatform(3)
        // selects checkLeft and clears checkRight and checkMiddle.
        binding?.checkRight?.isSelected = platform == 1
        binding?.checkLeft?.isSelected = platform == 3
        binding?.checkMiddle?.isSelected = platform == 2
        return this
    }

    fun showForResult(): Subject<Pair<Int, Int>> {
        show()
        return selectionSubject
    }
}
