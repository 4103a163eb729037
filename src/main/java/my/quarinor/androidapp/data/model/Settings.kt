/*
 * Holds a user's subscription, notification and preferred-topic settings, with a check for whether
 * any of them is set.
 */
package my.quarinor.androidapp.data.model

class Settings(
    val subscribe: Subscribe?,
    val notification: Notification?,
    val preferTopics: List<Topic>?
) {
    fun isEmpty(): Boolean {
        // Empty only when both objects are null and preferTopics is a non-null empty list, because
        // a null list makes the safe call yield null, which is not true.
        return subscribe == null &&
            notification == null &&
            preferTopics?.isEmpty() == true
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    companion object {
        /**
         * Uses an empty list rather than null so that isEmpty returns true for this shared
         * instance.
         */
        val empty = Settings(
            subscribe = null,
            notification = null,
            preferTopics = ArrayList()
        )
    }
}
