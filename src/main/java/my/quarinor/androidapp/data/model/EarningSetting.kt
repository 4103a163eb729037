/*
 * Holds earning rules as non-null integers: answer rates, share rates, an answer qualifying value
 * and a payment threshold.
 */
package my.quarinor.androidapp.data.model

data class EarningSetting(
    val answerQualifyChar: Int,
    val answerRate101300: Int,
    val answerRate1100: Int,
    val answerRate301600: Int,
    val answerRate6015000: Int,
    val paymentThreshold: Int,
    val shareRate04: Int,
    val shareRate101500: Int,
    val shareRate1150: Int,
    val shareRate5015000: Int,
    val shareRate51100: Int,
    val shareRate510: Int
)
