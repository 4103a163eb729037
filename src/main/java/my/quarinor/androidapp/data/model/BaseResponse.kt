/*
 * Generic response envelope parsed by Gson, carrying a typed payload plus an optional token,
 * counts, topic and earning settings.
 */
package my.quarinor.androidapp.data.model

import com.google.gson.annotations.SerializedName

class BaseResponse<T>(
    val success: Boolean?,
    val status: String?,
    val msg: String?,
    val error: String?,
    val data: T?,
    val token: String?,
    val id: Int?,
    val fileUrl: String?,
    @field:SerializedName("totalRecords")
    val totalRecords: Int?,

    @field:SerializedName("unreadTotal")
    val unreadTotal: Int?,

    val detailTopic: DetailTopic?,
    val setting: EarningSetting?
) {
    companion object {
        /**
         * One shared instance that reports failure, with an empty answer list and every other
         * field null.
         */
        val emptyAnswerList: BaseResponse<List<Answer>> = BaseResponse(
                false,
                null,
                null,
                null,
                ArrayList(),
                null,
                null,
                null,
                null,
                null,
                null,
                null)
    }
}
