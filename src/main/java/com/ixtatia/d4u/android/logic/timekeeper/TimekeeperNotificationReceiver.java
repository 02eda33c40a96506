/*
 * Receives the timekeeper alarm broadcasts and shows the matching reminder, but only while the
 * timekeeper is still running.
 */
package com.ixtatia.d4u.android.logic.timekeeper;

import android.content.Context;
import android.content.Intent;

import com.ixtatia.d4u.android.generic.BaseBroadcastReceiver;
import com.ixtatia.d4u.android.model.local.TimekeeperStore;

public class TimekeeperNotificationReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // An alarm that fires after the timekeeper stopped is ignored here, not cancelled.
        if (TimekeeperStore.isRunning()) {
            // Action is the name of the type. We use this in TimekeeperNotificationManager to have a receiver per type.
            TimekeeperNotificationManager.NotificationType type = TimekeeperNotificationManager.NotificationType.valueOf(intent.getAction());
            TimekeeperNotificationManager.showNotification(context, type);
        }
    }
}
