/*
 * Formats a transaction report for display. When the report is null, each of the four getters
 * returns an empty string instead.
 */
package my.quarinor.androidapp.ui.feed

import android.databinding.BaseObservable
import my.quarinor.androidapp.data.model.TransactionReport

class TransactionReportItem(private val report: TransactionReport?) : BaseObservable() {

    fun getDurationText() = report?.getDurationDisplay() ?: ""

    fun getAmountText() = report?.amount ?: ""

    fun getPaymentDateText() = report?.getPaymentDateDisplay() ?: ""

    fun getRemarksText() = report?.remarks ?: ""
}
