/*
 * Returns each topic's isFollowing() result unchanged, for use as a filter predicate.
 */
package my.quarinor.androidapp.ui.fragment

import my.quarinor.androidapp.data.model.Topic

internal object FollowingTopicFilter : Function1<Topic, Boolean> {

    override fun invoke(
        topic: Topic
    ): Boolean {
        return topic.isFollowing()
    }
}
