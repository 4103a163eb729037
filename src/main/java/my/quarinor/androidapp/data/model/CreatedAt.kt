package my.quarinor.androidapp.data.model

/**
 * A server timestamp object; the app reads none of its fields.
 */
class CreatedAt(
    val date: String?,
    val timezone: String?)
