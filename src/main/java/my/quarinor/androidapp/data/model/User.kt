/*
 * Describes a user with nullable fields and derives a group check, a phone number that is never
 * null, and a first name.
 */
package my.quarinor.androidapp.data.model

class User(
        val id: Int?,

        val name: String?,

        val email: String?,

        val contactNumber: String?,

        val dateCreated: CreatedAt?,
        val dateFormatted: String?,
        val userGroup: String?
) {
    /**
     * A null userGroup makes this false.
     */
    fun isFreelancer(): Boolean = userGroup.equals("Freelancer", ignoreCase = true)

    val phoneNumber: String
        get() = contactNumber ?: ""

    val firstName: String
        get() {

            // Splits on single spaces, so "first last" gives "first"; a null or empty name leaves
            // no parts and yields "".
            val names = name?.split(" ")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            return if (!names.isNullOrEmpty()) names[0] else ""
        }
}
