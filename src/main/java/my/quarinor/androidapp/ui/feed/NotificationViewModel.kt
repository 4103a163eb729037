/*
 * Exposes one user notification to data binding and builds its display text. The notification and
 * the read flag can be reassigned, and each assignment refreshes every bound property.
 * buildMessage picks a template by notification type, fills in the sender's name and detail, and
 * styles them. Anything it cannot match falls back to the notification's plain message.
 */
package my.quarinor.androidapp.ui.feed

import android.content.Context
import android.databinding.BaseObservable
import android.text.SpannableStringBuilder
import android.text.Spanned
import my.quarinor.androidapp.BR
import my.quarinor.androidapp.R
import my.quarinor.androidapp.data.model.UserNotification
import my.quarinor.androidapp.util.extensions.applyTypeface
import my.quarinor.androidapp.util.extensions.highlightText
import my.quarinor.androidapp.util.extensions.loadFont

class NotificationViewModel(notification: UserNotification?) : BaseObservable() {

    /**
     * Assigning a new notification notifies BR._all, so every bound expression is evaluated again.
     */
    var notification = notification
        set(value) {
            field = value
            notifyPropertyChanged(BR._all)
        }

    /**
     * Is notification read by user
     */
    var read = notification?.isMarkedRead() ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR._all)
        }


    val createdAt: String?
        get() = notification?.createdAtHuman

    val picture: String?
        get() = notification?.picture

    val avatarPlaceholder: Int
        get() = R.drawable.ic_avatar_default

    /**
     * Returns styled text for the notification. With no notification, or no newMessage, it returns
     * the plain message, or empty text.
     */
    fun buildMessage(context: Context): Spanned {

        notification?.let {

            it.newMessage?.let { newMessage ->

                val username = newMessage.username ?: ""
                val detail = newMessage.detail ?: ""
                val message: Spanned

                // Checks run in this order and the first type that matches wins, so a notification
                // that reports several types gets the earliest template.
                when {

                    // Example: with username "u1" and detail "q1", both placeholders are filled,
                    // then u1 is set in bold and grey_34 and q1 is tinted quarinor_blue.
                    notification?.isNewAnswer() == true -> {
                        message = String.format(context.getString(R.string.notification_new_answer), username, detail)
                                .applyTypeface(
                                        context.loadFont(R.font.myriad_pro_bold),
                                        username)
                                .highlightText(context, username, R.color.grey_34, false)
                                .highlightText(context, detail, R.color.quarinor_blue, false) as Spanned
                    }

                    notification?.isAnAnswer() == true -> {
                        message = String.format(context.getString(R.string.notification_an_answer), username, detail)
                                .applyTypeface(
                                        context.loadFont(R.font.myriad_pro_bold),
                                        username)
                                .highlightText(context, username, R.color.grey_34, false)
                                .highlightText(context, detail, R.color.quarinor_blue, false) as Spanned
                    }

                    // Follower notices carry no detail, so only the username is formatted and
                    // styled.
                    notification?.isNewFollower() == true -> {
                        message = String.format(context.getString(R.string.notification_new_follower), username)
                                .applyTypeface(
                                        context.loadFont(R.font.myriad_pro_bold),
                                        username)
                                .highlightText(context, username, R.color.grey_34, false) as Spanned
                    }

                    notification?.isRequestAnswer() == true -> {
                        message = String.format(context.getString(R.string.notification_request_answer), username, detail)
                                .applyTypeface(
                                        context.loadFont(R.font.myriad_pro_bold),
                                        username)
                                .highlightText(context, username, R.color.grey_34, false)
                                .highlightText(context, detail, R.color.quarinor_blue, false) as Spanned
                    }
                    else -> {
                        // Types not listed above show the notification's own message, unstyled.
                        message = SpannableStringBuilder(notification?.message ?: "")
                    }
                }

                return message
            }

        }


        return SpannableStringBuilder(notification?.message ?: "")
    }
}
