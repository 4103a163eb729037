/*
 * Shows a list of Topic rows in a dialog sized by a width helper, lets the user pick one and hands
 * the pick back through a PublishSubject. Callers set the topics and then call showForResult,
 * whose show() runs onCreate to inflate, size and wire the dialog and to fill the list. Row
 * listeners keep a single selection. Save emits the selection and completes the stream, while
 * Discard completes it with no value.
 */
package my.quarinor.androidapp.ui.picker

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.binding.ButtonListBinding
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.ui.feed.MutableTopicItemViewModel
import my.quarinor.androidapp.util.extensions.getDialogWidth

class TopicPickerDialog(context: Context) : Dialog(context) {

    private var binding: ButtonListBinding? = null

    private val listState = ListState()
    private val selectSubject = PublishSubject.create<Topic>()

    private var topics: List<Topic> = listOf()
    private var selectedTopic: Topic? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout()
    }

    private fun inflateLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_topic_picker,
            null,
            false
        )
        setContentView(binding!!.root)
        // setLayout runs after setContentView so that the width from getDialogWidth on system
        // resources and the wrap-content height apply to the built window.
        val window = window
        if (window != null) {
            val metrics = Resources.getSystem()
            window.setLayout(metrics.getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setupListeners()
    }

    private fun setupListeners() {
        setCanceledOnTouchOutside(true)
        binding!!.btnDiscard.setOnClickListener {
            selectSubject.onComplete()
            dismiss()
        }
        binding!!.btnSave.setOnClickListener {
            // With no topic chosen, Save does nothing and the dialog stays open; otherwise the
            // topic is emitted, the stream is completed and the dialog is closed.
            selectedTopic?.let {
                selectSubject.onNext(it)
                selectSubject.onComplete()
                dismiss()
            }
        }
        binding!!.setViewModel(listState)
        addItems()
    }

    fun setTopics(topics: List<Topic>): TopicPickerDialog {
        this.topics = topics
        // Before onCreate, binding is null, so the list is filled later by setupListeners;
        // afterwards, rows are appended to the current list right away.
        if (binding != null) addItems()
        return this
    }

    /**
     * PublishSubject replays nothing, but values only come from button clicks, so subscribing to
     * the returned subject right after show still receives the choice.
     */
    fun showForResult(): Subject<Topic> {
        show()
        return selectSubject
    }

    private fun addItems() {
        for (topic in topics) {
            listState.items.add(MutableTopicItemViewModel().apply {
                this.topic = topic
                isSelected = false
                clickListener = TopicClickListener(this, topic, this@TopicPickerDialog)
            })
        }
    }

    private fun deselectAll() {
        for (item in listState.items) {
            item.isSelected = false
        }
    }

    class ListState {
        val items: ObservableList<MutableTopicItemViewModel> = ObservableArrayList()
        val itemBinding: ItemBinding<MutableTopicItemViewModel> = ItemBinding.of(BR.item, R.layout.item_topic_picker)
    }

    private class TopicClickListener(
        private val item: MutableTopicItemViewModel,
        private val topic: Topic,
        private val dialog: TopicPickerDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clearing every row first leaves only this one selected, and the topic is read from
            // the row's view model.
            dialog.deselectAll()
            item.isSelected = true
            dialog.selectedTopic = item.topic
        }
    }

}
