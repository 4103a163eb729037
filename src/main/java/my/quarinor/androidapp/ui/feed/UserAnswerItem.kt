/*
 * Presents one of the user's answers with its post title, the answer body and a line of creation
 * time, upvotes and comment count.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UserAnswer
import java.util.Locale

class UserAnswerItem(val userAnswer: UserAnswer) : BaseObservable() {

    interface UserAnswerItemCallback {
        fun onUserAnswerClick(item: UserAnswerItem, userAnswer: UserAnswer)
    }

    /**
     * Missing post details or answer text give empty strings, so bindings never receive null.
     */
    fun getTitle() = userAnswer.postDetails?.title ?: ""

    fun getAnswerText() = userAnswer.answer ?: ""

    fun getTimeLikesCommentsText(context: Context): String? {
        return String.format(
            Locale.getDefault(),
            context.getString(R.string.time_likes_and_comments_format),
            userAnswer.createdAtHuman,
            userAnswer.upvotes,
            userAnswer.commentsCount
        )
    }
}
