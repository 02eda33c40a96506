/*
 * Turns the data payload of each incoming FCM message into one system notification.
 * onMessageReceived reads the "title" and "body" entries and passes them to sendNotification.
 * sendNotification replaces missing values with app strings and builds an auto-cancelling
 * notification that opens MainActivity. It posts the notification under a fixed id, so a newer
 * push replaces the one still shown instead of stacking up.
 */
package com.ixtatia.d4u.android.logic.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage.getData() != null) {
            Log.d(TAG, "From " + remoteMessage.getFrom());
            // A missing key yields null from the map, and sendNotification replaces that null with
            // a default text.
            sendNotification(remoteMessage.getData().get("title"),
                remoteMessage.getData().get("body"));
        }
    }

    /**
     * Uses the application context, so it works without any Activity and can also be called
     * directly with null values.
     */
    public void sendNotification(@Nullable String messageTitle, @Nullable String messageBody) {

        Context context = getApplicationContext();
        // Example: a payload with only a body shows the app name as the title.
        String title = messageTitle == null ? context.getString(R.string.app_name) : messageTitle;
        String body = messageBody == null ? context.getString(R.string.news_push_message) : messageBody;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_message_text_outline_white_36dp)
            .setContentTitle(title)
            .setContentText(body);

        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(context, MainActivity.class);

        // Constructed pending intent will automatically replace the extras with new ones (when using one pending intent for multiple notifications)
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Request code 0 with FLAG_UPDATE_CURRENT means every push notification reuses one
        // PendingIntent, and tapping any of them opens MainActivity.
        builder.setContentIntent(resultPendingIntent);
        // The id used below must stay outside 9000 to 9002, the range that
        // TimekeeperNotificationManager uses for its local notifications.
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        // Builds the notification and issues it.
        // It needs to have a different number than the local notifications in TimekeeperNotificationManager,
        // otherwise this push notification might be overwritten
        mNotifyMgr.notify(2000, builder.build());
    }
}
