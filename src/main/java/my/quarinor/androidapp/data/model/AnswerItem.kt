/*
 * Wraps one answer, comment, reply or divider as a single list item, built through one constructor
 * per kind. Every derived property checks answer, then comment, then reply, so if setters fill
 * more than one slot the earliest wins. Equality and hashing use only the wrapped object's id, or
 * the divider's type, so two items can match even when their text differs.
 */
package my.quarinor.androidapp.data.model

class AnswerItem {
    companion object {
        /**
         * A posted user whose userId equals this string counts as anonymous.
         */
        private const val ANON_USER_ID = "0"
    }

    var answer: Answer? = null
    var answerDivider: AnswerDivider? = null
    var comment: Comment? = null
    var reply: Reply? = null
    /**
     * Set by the comment, reply and divider constructors; left at 0 for answer items.
     */
    var parentId: Int = 0

    val isAnswer: Boolean
        get() = answer != null

    val isComment: Boolean
        get() = comment != null

    val isReply: Boolean
        get() = reply != null

    val isDivider: Boolean
        get() = answerDivider != null

    /**
     * If the active payload has no posted user, null is compared with the id and the item is not
     * anonymous; dividers are never anonymous.
     */
    val isAnonymous: Boolean
        get() {
            return when {
                isAnswer -> {
                    answer?.postedUser?.userId == ANON_USER_ID
                }
                isComment -> {
                    comment?.postedUser?.userId == ANON_USER_ID
                }
                isReply -> {
                    reply?.postedUser?.userId == ANON_USER_ID
                }
                else -> false
            }
        }

    val postedUser: PostedUser?
        get() = when {
            isAnswer -> {
                answer?.postedUser
            }
            isComment -> {
                comment?.postedUser
            }
            isReply -> {
                reply?.postedUser
            }
            else -> null
        }

    val isUserFollowing: Boolean
        get() = when {
            isAnswer -> {
                answer?.isUserFollowing ?: false
            }
            isComment -> {
                comment?.isUserFollowing() ?: false
            }
            isReply -> {
                reply?.isUserFollowing ?: false
            }
            else -> false
        }

    /**
     * Falls back to 0 when the user or its count is missing, and for dividers.
     */
    val followCount: Int
        get() = when {
            isAnswer -> {
                answer?.postedUser?.followCount ?: 0
            }
            isComment -> {
                comment?.postedUser?.followCount ?: 0
            }
            isReply -> {
                reply?.postedUser?.followCount ?: 0
            }
            else -> 0
        }

    constructor(answer: Answer) {
        this.answer = answer
    }

    constructor(comment: Comment, parentId: Int) {
        this.comment = comment
        this.parentId = parentId
    }

    constructor(reply: Reply, parentId: Int) {
        this.reply = reply
        this.parentId = parentId
    }

    constructor(answerDivider: AnswerDivider, parentId: Int) {
        this.answerDivider = answerDivider
        this.parentId = parentId
    }

    /**
     * Setters return this for chaining but leave other slots filled, so the reported kind stays
     * the first set in answer, comment, reply order.
     */
    fun setAnswer(answer: Answer): AnswerItem {
        this.answer = answer
        return this
    }

    fun setComment(comment: Comment): AnswerItem {
        this.comment = comment
        return this
    }

    fun setReply(reply: Reply): AnswerItem {
        this.reply = reply
        return this
    }

    fun setAnswerDivider(answerDivider: AnswerDivider): AnswerItem {
        this.answerDivider = answerDivider
        return this
    }

    /**
     * Items match only when both hold the same kind, checked in answer, comment, reply, divider
     * order; an answer with answerId 5 equals any other answer item with answerId 5, while an
     * answer-only item never equals a comment-only item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val item = other as AnswerItem
        return when {
            isAnswer && item.answer != null -> {
                answer!!.answerId == item.answer!!.answerId
            }
            isComment && item.comment != null -> {
                comment!!.commentId == item.comment!!.commentId
            }
            isReply && item.reply != null -> {
                reply!!.commentId == item.reply!!.commentId
            }
            isDivider && item.answerDivider != null -> {
                answerDivider!!.type == item.answerDivider!!.type
            }
            else -> false
        }
    }

    /**
     * Follows the same answer, comment, reply, divider order as equals, hashing the id or type it
     * compares.
     */
    override fun hashCode(): Int {
        return when {
            isAnswer -> answer!!.answerId.hashCode()
            isComment -> comment!!.commentId.hashCode()
            isReply -> reply!!.commentId.hashCode()
            isDivider -> answerDivider!!.type.hashCode()
            else -> 0
        }
    }
}
