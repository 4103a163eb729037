/*
 * Shows a single-choice list of strings in a dialog and reports the choice through a
 * PublishSubject. Everything is built in onCreate, in this order: the layout is inflated, then the
 * buttons, title and list rows are wired. Each row has a click listener that unchecks every row
 * and checks its own. The dialog keeps that row's text until Save emits it and completes the
 * stream.
 */
package my.quarinor.androidapp.ui.picker

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.annotation.StringRes
import android.view.View
import android.view.Window
import io.reactivex.subjects.PublishSubject
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.ActionListBinding
import my.quarinor.androidapp.ui.feed.StringItem

class StringPickerDialog(context: Context) : Dialog(context) {

    private var binding: ActionListBinding? = null
    private var titleResId: Int = 0
    private var items: List<String> = listOf()
    private var selectedItem: String? = null
    private val listState = ListState()
    private val selectSubject = PublishSubject.create<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout()
    }

    private fun inflateLayout() {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame behind it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_string_picker,
            null,
            false
        )
        setContentView(binding!!.root)
        setupListeners()
    }

    private fun setupListeners() {
        setCanceledOnTouchOutside(true)
        // Cancelling ends the stream with no value, like discard.
        setOnCancelListener { selectSubject.onComplete() }
        binding?.btnDiscard?.setOnClickListener {
            selectSubject.onComplete()
            dismiss()
        }
        // Save emits the checked text only if a row was clicked; with nothing checked the stream
        // just completes, the same as Discard.
        binding?.btnSave?.setOnClickListener {
            selectedItem?.let { selectSubject.onNext(it) }
            selectSubject.onComplete()
            dismiss()
        }
        binding?.setViewModel(listState)
        // Reapplies a title id that was set before onCreate, when binding was still null and only
        // the id was stored.
        setTitleResId(titleResId)
        addItems()
    }

    fun setTitleResId(@StringRes titleResId: Int): StringPickerDialog {
        this.titleResId = titleResId
        // Zero means no title; before inflation, binding is null, so only the id is kept here.
        if (titleResId != 0) binding?.tvTitle?.setText(titleResId)
        return this
    }

    private fun addItems() {
        for (item in items) listState.items.add(createItemViewModel(item))
    }

    private fun createItemViewModel(item: String): StringItem {
        return StringItem().apply {
            text = item
            isChecked = false
            clickListener = ItemClickListener(this, this@StringPickerDialog, item)
        }
    }

    private fun deselectAll() {
        for (item in listState.items) {
            item.isChecked = false
        }
    }

    class ListState {
        val items: ObservableList<StringItem> = ObservableArrayList()
        /**
         * Each StringItem is bound to the row layout through the item variable.
         */
        val itemBinding: ItemBinding<StringItem> = ItemBinding.of(BR.item, R.layout.item_dialog_string_picker)
    }

    private class ItemClickListener(
        private val item: StringItem,
        private val dialog: StringPickerDialog,
        private val text: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clearing all rows first keeps at most one row checked, and the last clicked text
            // becomes selectedItem.
            dialog.deselectAll()
            item.isChecked = true
            dialog.selectedItem = text
        }
    }

}
