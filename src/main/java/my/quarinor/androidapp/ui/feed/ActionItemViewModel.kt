/*
 * Holds one action row's icon resource id, title and click listener for data binding.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import android.view.View

class ActionItemViewModel(val iconResId: Int,
                          val title: String,
                          val clickListener: View.OnClickListener) : BaseObservable()
