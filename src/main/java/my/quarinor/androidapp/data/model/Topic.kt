/*
 * Describes a topic whose featured and following flags are text and are read through
 * case-insensitive boolean helpers.
 */
package my.quarinor.androidapp.data.model

class Topic(
    val categoryId: Int?,
    val isFeatured: String?,
    val name: String?,
    val description: String?,
    val tags: String?,
    val following: String?,
    val photo: String?
) {
    /**
     * Only "yes" in any letter case gives true, and a null value gives false.
     */
    fun isFollowing(): Boolean = following.equals("yes", ignoreCase = true)

    fun isFeaturedFlag(): Boolean = isFeatured.equals("yes", ignoreCase = true)
}
