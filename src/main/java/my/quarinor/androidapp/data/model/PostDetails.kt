package my.quarinor.androidapp.data.model

import my.quarinor.androidapp.util.extensions.removeNonDigits

class PostDetails(
        val title: String?,
        val seoLink: String?
) {
    // The post id is taken from the first "-"-separated part of the SEO link
    fun getPostId(): Int {
        return try {
            // For example, "42-my-title" gives 42. A null link, a link made only of dashes, or any
            // parse failure gives 0.
            val parts = seoLink?.split("-")?.dropLastWhile { it.isEmpty() }
            (parts?.first()?.removeNonDigits() ?: "0").toInt()
        } catch (exception: Exception) {
            0
        }
    }
}
