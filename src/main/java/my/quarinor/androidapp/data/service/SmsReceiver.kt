/*
 * Listens for incoming SMS broadcasts, rebuilds each message from its raw PDUs and posts the first
 * four digits of its text on the event bus as a verification code.
 */
package my.quarinor.androidapp.data.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.SmsMessage

import timber.log.Timber

import my.quarinor.androidapp.util.events.EventBus
import my.quarinor.androidapp.util.events.VerificationCode

class SmsReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                try {
                    val pdus = bundle.get("pdus") as Array<*>
                    val format = bundle.getString("format")

                    for (pdu in pdus) {
                        val message = createSmsMessage(pdu as ByteArray, format)

                        // the verification code is the first four digits of the message
                        message?.messageBody?.let {
                            // Non-digits are removed before taking four characters, so "Code:
                            // 12-34" yields "1234". Text with fewer than four digits throws, and
                            // the catch below logs it and skips the remaining PDUs.
                            val otp = it.replace("[^0-9]".toRegex(), "").substring(0, 4)
                            EventBus.post(VerificationCode(otp))
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    private fun createSmsMessage(bytes: ByteArray, format: String?): SmsMessage? {
        // The createFromPdu overload with a format argument exists only from API 23 (M), so older
        // devices use the single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            SmsMessage.createFromPdu(bytes, format)
        else
            SmsMessage.createFromPdu(bytes)
    }
}
