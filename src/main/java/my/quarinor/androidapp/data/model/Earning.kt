/*
 * Holds earning figures as nullable fields, most numbers paired with a String label field, so any
 * field can be absent. Gson's @SerializedName pins the JSON key for totalEarning to the same name
 * as the property. The only derived value is currency, which is read from the totalEarning text.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * The currency getter runs again on each access and compares case-insensitively: for example,
 * totalEarning "idr 5.000" gives "IDR", and "RM 12.50" gives "RM".
 */
data class Earning(
    val budgetLeft: Double?,
    val budgetLeftLabel: String?,
    val dateRange: String?,
    val detailEarningTopic: DetailEarningTopic?,
    val paymentThreshold: Double?,
    val paymentThresholdLabel: String?,
    @SerializedName("totalEarning")
    val totalEarning: String?,
    val totalAnswers: Int?,
    val totalAnswersBudget: Double?,
    val totalAnswersBudgetLabel: String?,
    val totalAnswersEarning: String?,
    val totalBudget: Double?,
    val totalBudgetLabel: String?,
    val totalCurrent: Double?,
    val totalCurrentAnswers: Double?,
    val totalCurrentAnswersLabel: String?,
    val totalCurrentLabel: String?,
    val totalCurrentShares: Double?,
    val totalCurrentSharesLabel: String?,

    val totalShares: Int?,
    val totalSharesBudget: Double?,
    val totalSharesBudgetLabel: String?,
    val totalSharesEarning: String?
){
    // Currency is read from the earning label; anything without "IDR" counts as RM
    val currency
        get() = if (totalEarning != null &&
            totalEarning.contains(
                "IDR",
                true
            )) "IDR" else "RM"
}
