/*
 * Predicate that keeps a topic exactly when its isFollowing() returns true.
 */
package my.quarinor.androidapp.ui.fragment

import my.quarinor.androidapp.data.model.Topic

internal object FollowingTopicCheck : Function1<Topic, Boolean> {

    override fun invoke(
        topic: Topic
    ): Boolean {
        return topic.isFollowing()
    }
}
