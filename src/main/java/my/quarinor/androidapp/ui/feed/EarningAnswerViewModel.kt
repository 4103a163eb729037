/*
 * Exposes one EarningAnswer as display strings for binding, each read from the model on access and
 * falling back to empty text when the model or field is null.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import my.quarinor.androidapp.data.model.EarningAnswer

class EarningAnswerViewModel(private val earningAnswer: EarningAnswer?) : BaseObservable() {
	val answer: String
		get() = earningAnswer?.answer ?: ""
	val charCountText: String
		get() = earningAnswer?.charCount?.toString() ?: ""
	val multiplierText: String
		get() = earningAnswer?.multiplier?.toString() ?: ""
	val earningText: String
		get() = earningAnswer?.earning ?: ""
}
