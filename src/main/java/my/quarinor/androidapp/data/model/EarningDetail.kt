/*
 * Holds an earnings breakdown: answer and share lists, plus a count and a matching earning string
 * for each share channel and for the totals.
 */
package my.quarinor.androidapp.data.model

/**
 * Every field is nullable, so callers must handle missing values.
 */
data class EarningDetail(
    val answers: List<EarningAnswer>?,
    val answersTotal: Int?,
    val answersTotalEarning: String?,
    val dateRange: String?,
    val shares: List<EarningShare>?,
    val sharesCopylink: Int?,
    val sharesCopylinkEarning: String?,
    val sharesFacebook: Int?,
    val sharesFacebookEarning: String?,
    val sharesLinkedin: Int?,
    val sharesLinkedinEarning: String?,
    val sharesTotal: Int?,
    val sharesTotalEarning: String?,
    val sharesTwitter: Int?,
    val sharesTwitterEarning: String?,
    val sharesWhatsapp: Int?,
    val sharesWhatsappEarning: String?
)
