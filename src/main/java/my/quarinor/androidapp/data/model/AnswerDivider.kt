/*
 * Marks a divider row whose numeric type tells the answer, comment and reply sections apart.
 */
package my.quarinor.androidapp.data.model

class AnswerDivider(val type: Int?,val description: String?) {
    companion object{
        const val TYPE_ANSWER = 0
        const val TYPE_COMMENT = 1
        const val TYPE_REPLY = 2
    }
    /**
     * Each flag is false when type is null or any number other than its constant.
     */
    val isAnswer: Boolean
        get() = type != null && type==TYPE_ANSWER

    val isComment: Boolean
        get() = type != null && type==TYPE_COMMENT


    val isReply: Boolean
        get() = type != null && type==TYPE_REPLY
}
