/*
 * Groups earning amounts, their display labels and quantities for answers, shares and totals, with
 * every field non-null.
 */
package my.quarinor.androidapp.data.model

data class DetailEarningTopic(
    val earningAnswers: Int,
    val earningAnswersLabel: String,
    val earningShares: Int,
    val earningSharesLabel: String,
    val earningTotal: Int,
    val earningTotalLabel: String,
    val quantityAnswers: Int,
    val quantityShares: Int,
    val quantityTotal: Int
)
