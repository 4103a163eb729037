/*
 * Wraps a nullable list of per-category topic entries.
 */
package my.quarinor.androidapp.data.model

data class DetailTopic(
    val topics: List<DetailTopicItem>?
)
