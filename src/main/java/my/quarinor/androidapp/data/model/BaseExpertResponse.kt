package my.quarinor.androidapp.data.model

/**
 * Generic envelope with a success flag, status, messages and a typed payload.
 */
class BaseExpertResponse<T>(
    val success: Boolean?,
    val status: String?,
    val msg: String?,
    val error: String?,
    val data: T?) {
}
