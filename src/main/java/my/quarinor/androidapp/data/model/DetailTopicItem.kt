/*
 * Holds one category's answer, share and total figures, each as earning, quantity and threshold,
 * with every field nullable.
 */
package my.quarinor.androidapp.data.model

data class DetailTopicItem(
    val answerEarning: Int?,
    val answerQuantity: Int?,
    val answerThreshold: Int?,
    val categoryId: Int?,
    val categoryName: String?,
    val shareEarning: Int?,
    val shareQuantity: Int?,
    val shareThreshold: Int?,
    val totalEarning: Int?,
    val totalQuantity: Int?,
    val totalThreshold: Int?
)
