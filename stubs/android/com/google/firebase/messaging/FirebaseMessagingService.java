/*
 * Stand-in for FirebaseMessagingService (firebase-messaging): an Android Service that hands each
 * message to onMessageReceived(). With no push server, a message is the intent that starts the
 * service (action com.google.firebase.MESSAGING_EVENT, the data as String extras), e.g.
 * adb shell am startservice -a com.google.firebase.MESSAGING_EVENT --es title Hello --es body Text
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Called for each message received.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
