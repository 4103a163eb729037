/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification and then signals
 * the rest of the app to sync. The notification text and the screen it opens come from the
 * message: createIntent picks the activity from the data "type" field, and createDeepLinkUri
 * builds the question link from the "id" field. One time-based number serves as both the pending
 * intent's request code and the notification id.
 */
package my.quarinor.androidapp.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.activity.QuestionDetailActivity
import my.quarinor.androidapp.ui.activity.SplashActivity
import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.SyncEvent

class PushNotificationService : FirebaseMessagingService() {

    companion object {}

    override fun onNewToken(p0: String?) {
        super.onNewToken(p0)
    }

    /**
     * The notification is posted before the SyncEvent, and both happen for every message, whether
     * or not it has a title or body.
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        showNotification(message)
        EventBus.post(SyncEvent())
    }

    private fun showNotification(message: RemoteMessage?) {
        // open intent
        val intent = createIntent(message)
        // Current time cut to its low 32 bits, so it can be negative; as the notification id it
        // keeps a new message from replacing one posted in an earlier millisecond.
        val pendingIntentId = System.currentTimeMillis().toInt()
        val openIntent = PendingIntent.getActivity(this, pendingIntentId, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Data-payload values win and the notification payload is the fallback, so a message with
        // only notification.title still gets a title.
        val title = message?.data?.get("title") ?: message?.notification?.title
        val body = message?.data?.get("body") ?: message?.notification?.body

        // notification sound
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = "1"

        // show notification
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.logo_white)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(openIntent)

        // Create notification manager
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // for oreo or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later drop notifications whose channel does not exist, so channel "1"
            // is created here; creating it again on later messages keeps the existing channel.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, "Quarinor Channel", importance)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(pendingIntentId /* ID of notification */, notificationBuilder.build())
    }

    private fun createIntent(message: RemoteMessage?): Intent {
        // These six types open question detail in a fresh task carrying the deep link; any other
        // type, or a message without one, opens the splash screen.
        when(message?.data?.get("type")) {
            "new_comment", "new_answer", "hot_question", "hot_now", "new_question", "request_answer" -> {
                return Intent(this, QuestionDetailActivity::class.java).also {
                    it.data = createDeepLinkUri(message)
                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }
        return Intent(this, SplashActivity::class.java)
    }

    private fun createDeepLinkUri(message: RemoteMessage?): Uri {
        val id = message?.data?.get("id")
        // every known type currently links to the question deep link
        val host = when (message?.data?.get("type")) {
            "hot_question", "hot_now", "new_question", "request_answer" -> getString(R.string.deeplink_question)
            else -> getString(R.string.deeplink_question)
        }
        // For example, type "new_answer" with id "42" gives the question deep-link string followed
        // by "/42".
        return Uri.parse("$host/$id")
    }

}
