/*
 * Holds a checkable text row: text and the click listener are plain fields, while any change to
 * isChecked refreshes every binding of the item.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View

class StringItem : BaseObservable() {

    var text: String? = null

    @get:Bindable
    var isChecked = false
        set(value) {
            field = value
            // 0 notifies all bound properties
            notifyPropertyChanged(0)
        }

    var clickListener: View.OnClickListener? = null
}
