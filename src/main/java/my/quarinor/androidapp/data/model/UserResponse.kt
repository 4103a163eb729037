/*
 * Wraps a user, profile, settings and stats; it counts as empty when all are absent, where null
 * settings or settings that report empty both qualify.
 */
package my.quarinor.androidapp.data.model

class UserResponse(

    val user: User?,

    val profile: Profile?,

    val settings: Settings?,

    val stats: Stats?
) {
    fun isEmpty() = user == null &&
            profile == null &&
            (settings?.isEmpty() ?: true) &&
            stats == null

    fun isNotEmpty() = !isEmpty()

    companion object {
        val empty = UserResponse(null, null, Settings.empty, null)
    }
}
