package my.quarinor.androidapp.util.extensions

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.annotation.ColorRes
import android.support.annotation.FontRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import my.quarinor.androidapp.R

/**
 * Loads a font with the given [id] from [res/font/..][Context.loadFont].
 */
fun Context.loadFont(@FontRes id: Int) =
        ResourcesCompat.getFont(this, id)

/**
 * Copies [text] to [ClipboardManager][android.content.ClipboardManager]
 * with a [label] so user can paste.
 */
fun Context.copyToClipboard(text: String,
                            label: String = "my.quarinor.androidapp") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label is a user-visible description of the clip, not part of the pasted text.
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Gets the text or html copied from
 * [ClipboardManager][android.content.ClipboardManager]
 * according to the [clip.mimeType][ClipDescription.getMimeType].
 */
fun Context.getClipboardText(): String? {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    if (clipboard.hasPrimaryClip()) {
        // Plain text is checked before HTML, so a clip offering both returns its plain text.
        if (clipboard.primaryClipDescription
                ?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
            return clipboard.primaryClip
                            ?.getItemAt(0)
                            ?.text
                            ?.toString()
        } else if (clipboard.primaryClipDescription
                ?.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) == true) {
            // Only the first item of the clip is read, and it is returned as markup.
            return clipboard.primaryClip
                            ?.getItemAt(0)
                            ?.htmlText
        }
    }

    // Null when the clipboard is empty or holds neither plain text nor HTML.
    return null
}

/**
 * Convenient method to load a [Color] from [android.content.res.Resources]
 * using [ContextCompat.getColor] to support various API versions.
 */
fun Context.loadColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/**
 * Opens the SMS application with [phone] as recipient,
 * and [body] in its content.
 */
fun Context.sendSms(phone: String? = "", body: String? = "") {
    val smsToUri = Uri.parse("smsto:$phone")
    // ACTION_SENDTO with an smsto: URI restricts the handlers to messaging apps.
    val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
    intent.putExtra("sms_body", body)

    startActivity(intent)
}

/**
 * Opens an email client with [address] email,
 * a [subject] and [body] in its content.
 */
fun Context.sendEmail(
        address: String? = "",
        subject: String? = "",
        body: String? = "") {
    // ACTION_SENDTO with a mailto: URI restricts the chooser to email clients.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, body)
    startActivity(Intent.createChooser(intent, getString(R.string.send_email)))
}

/**
 * Opens default application settings for the package.
 */
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null))
    // NEW_TASK lets this start from a non-Activity Context, such as the application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * A method to share to the app named by [type], with message as [extra].
 * For "other", a chooser titled [chooserTitle] is shown instead.
 * If can't open the app or the package is not found, open the
 * webpage using the [alternateUrl].
 */
fun Context.shareToApp(
        type: String,
        extra: String,
        alternateUrl: String,
        @StringRes chooserTitle: Int) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    // The target app's activity is cleared from this task when the task is reset from the
    // launcher.
    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
    shareIntent.putExtra(Intent.EXTRA_TEXT, extra)

    // Only "other" ignores case. packageNameFor matches exactly, so "Twitter" maps to the empty
    // name and takes the fallback.
    if (!type.equals("other", ignoreCase = true)) {
        try {
            val packageName = packageNameFor(type)
            // This throws when the app is not installed or the type is unknown. The catch then
            // opens alternateUrl instead.
            packageManager.getPackageInfo(packageName, 0)
            shareIntent.setPackage(packageName)
            startActivity(shareIntent)
        } catch (ex: Exception) {
            // Any failure above, including startActivity finding no handler, ends up here.
            val alternateIntent = Intent(Intent.ACTION_VIEW)
            alternateIntent.data = Uri.parse(alternateUrl)
            startActivity(alternateIntent)
        }
    } else {
        startChooser(shareIntent, chooserTitle)
    }
}

/**
 * Open a chooser to let user select what app would like to open.
 */
fun Context.startChooser(intent: Intent, @StringRes titleRes: Int) {
    startActivity(Intent.createChooser(intent, getString(titleRes)))
}

/**
 * Try opening the url in a specific application. If fail to open the app,
 * open [alternateUrl] instead.
 */
fun Context.openInApp(type: String, url: String, alternateUrl: String) {
    try {
        val packageName = packageNameFor(type)
        // This throws for an uninstalled app or an empty package name, sending the user to
        // alternateUrl.
        packageManager.getPackageInfo(packageName, 0)
        val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        shareIntent.setPackage(packageName)

        this.startActivity(shareIntent)
    } catch (ex: Exception) {
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alternateUrl)))
    }
}

/**
 * Gets the social package name for a [String].
 */
private fun packageNameFor(str: String) =
        when (str) {
            "twitter" -> "com.twitter.android"
            "facebook" -> "com.facebook.katana"
            "instagram" -> "com.instagram.android"
            "whatsapp" -> "com.whatsapp"
            else -> ""
        }

/**
 * Cancels all notifications from the system's [NotificationManager].
 */
fun Context.cancelNotifications() {
    // cancelAll removes only the notifications this app has posted.
    val notifManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notifManager.cancelAll()
}
