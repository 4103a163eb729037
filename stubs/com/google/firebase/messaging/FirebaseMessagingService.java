/*
 * Stand-in for Firebase Cloud Messaging (not served here; the push service is a host not
 * rebuilt): the service base class. A message reaches it as a start intent whose string extras
 * are the payload; keys "gcm.notification.title" and "gcm.notification.body" make up the
 * notification part, the rest the data.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
