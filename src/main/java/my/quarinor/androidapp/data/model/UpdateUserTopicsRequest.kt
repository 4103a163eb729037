package my.quarinor.androidapp.data.model

/**
 * Topic ids cannot be null, but the list itself may be empty.
 */
class UpdateUserTopicsRequest(
    val preferTopics: List<Int>
)
