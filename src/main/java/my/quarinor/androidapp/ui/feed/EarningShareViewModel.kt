/*
 * Exposes one EarningShare as bindable display strings; the title and earning fall back to empty
 * text, while a missing view count shows "0".
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import my.quarinor.androidapp.data.model.EarningShare

class EarningShareViewModel(private val earningShare: EarningShare?) : BaseObservable() {
	val postTitle: String
		get() = earningShare?.postTitle ?: ""
	val viewsText: String
		get() = earningShare?.views?.toString() ?: "0"
	val earningText: String
		get() = earningShare?.earning ?: ""
}
