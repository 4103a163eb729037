/*
 * Summarizes a top answer and works out whether its poster is anonymous.
 */
package my.quarinor.androidapp.data.model

class BestAnswer(
    val postedUser: PostedUser?,
    val answer: String?,
    val coverPhoto: String?,
    val createdAtHuman: String?,
    val createdAt: CreatedAt?,
    val upvotes: Int?,
    val downvotes: Int?) {
    /**
     * True when the user or its userId is missing, or when the id is 0.
     */
    val isAnonymous: Boolean
        get() = postedUser == null || postedUser.userId == null ||
                postedUser.userId.equals("0", ignoreCase = true)
}
