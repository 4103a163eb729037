/*
 * Maps a topic to its category id, using 0 when the id is null.
 */
package my.quarinor.androidapp.ui.fragment

import my.quarinor.androidapp.data.model.Topic

internal object CategoryIdMapper : Function1<Topic, Int> {

    override fun invoke(
        topic: Topic
    ): Int {
        return topic.categoryId ?: 0
    }
}
