/*
 * Backs a list of text choices. Adding or removing entries in items is observed by the bound
 * adapter, and itemBinding places each entry into the item variable of the item_string_picker
 * layout.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.view.View
import me.tatarka.bindingcollectionadapter2.ItemBinding
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R

class StringPicker {

    val items: ObservableList<StringPickerItem> = ObservableArrayList()
    val itemBinding: ItemBinding<StringPickerItem> =
        ItemBinding.of(BR.item, R.layout.item_string_picker)

    class StringPickerItem(val text: String?, val clickListener: View.OnClickListener?) :
        BaseObservable()
}
