/*
 * Holds one transaction record and turns its stored date strings into readable text.
 */
package my.quarinor.androidapp.data.model

import java.text.SimpleDateFormat
import java.util.Locale

data class TransactionReport(
    val amount: String?,
    val amountOriginal: Double?,
    val duration: String?,
    val id: Int?,
    val payment: String?,
    val paymentDate: String?,
    val remarks: String?,
    val status: String?,
    val transactionDateFrom: String?,
    val transactionDateTo: String?
) {
    /**
     * Parses each date as year-month-day and rewrites it as day, full month name and year joined
     * by " - ", with month names in the device locale. Text that cannot be parsed from its start
     * throws ParseException.
     */
    fun getDurationDisplay(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sdf2 = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

        val from = sdf2.format(sdf.parse(transactionDateFrom))
        val to = sdf2.format(sdf.parse(transactionDateTo))
        return "$from - $to"
    }

    /**
     * Uses the same two patterns as the duration text but formats the single payment date.
     */
    fun getPaymentDateDisplay(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sdf2 = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

        return sdf2.format(sdf.parse(paymentDate))
    }
}
