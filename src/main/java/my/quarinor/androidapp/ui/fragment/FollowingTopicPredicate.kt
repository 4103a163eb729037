/*
 * Topic test that passes straight through the topic's own isFollowing() answer.
 */
package my.quarinor.androidapp.ui.fragment

import my.quarinor.androidapp.data.model.Topic

internal object FollowingTopicPredicate : Function1<Topic, Boolean> {

    override fun invoke(
        topic: Topic
    ): Boolean {
        return topic.isFollowing()
    }
}
