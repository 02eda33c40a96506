/*
 * Re-arms the three timekeeper alarms from the stored settings whenever this receiver fires.
 */
package com.ixtatia.d4u.android.logic.timekeeper;

import android.content.Context;
import android.content.Intent;

import com.ixtatia.d4u.android.generic.BaseBroadcastReceiver;

/**
 * Reschedules the timekeeper notifications without showing toasts.
 */
public class TimekeeperBootReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Recomputes each alarm from TimekeeperStore, so the scheduled times always follow the
        // current stored values.
        TimekeeperNotificationManager.setNextNotifications(context, false);
    }

}
