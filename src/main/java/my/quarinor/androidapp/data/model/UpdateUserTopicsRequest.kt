package my.quarinor.androidapp.data.model

/**
 * Topic ids cannot be null, but the list itself may be empty, or null to leave the topics as
 * they are.
 */
class UpdateUserTopicsRequest(
    val preferTopics: List<Int>?
)
