/*
 * Schedules and shows the timekeeper's local reminders: two optional warnings before the working
 * time ends and one when it ends. setNextNotifications computes each type's trigger time from
 * TimekeeperStore. It then arms or cancels one AlarmManager broadcast per type, keyed by the
 * type's ordinal as request code and its name as intent action. When an alarm fires,
 * TimekeeperNotificationReceiver calls showNotification, which builds the text for that type and
 * posts it under an id derived from the ordinal.
 */
package com.ixtatia.d4u.android.logic.timekeeper;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.local.TimekeeperStore;
import com.ixtatia.d4u.android.util.TimeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimekeeperNotificationManager {

    // Marks a notification that is not scheduled
    private static long NO_NOTIFICATION_SET = 0;

    /**
     * Each alarm stores a fixed time, so this must run again after start, pause, maximum or
     * warning values change, or the old times stay armed.
     */
    public static void setNextNotifications(Context context, boolean showToasts) {
        setNextNotification(context, NotificationType.FIRST_WARNING, showToasts);
        setNextNotification(context, NotificationType.SECOND_WARNING, showToasts);
        setNextNotification(context, NotificationType.MAX_REACHED, showToasts);
    }

    /**
     * When the notification is not set, the end time (max time + pause time) is before the warning or the time has already passed, the warning action will be canceled
     */
    private static void setNextNotification(Context context, NotificationType type, boolean showToast) {
        Intent alarmIntent = new Intent(context, TimekeeperNotificationReceiver.class);
        // TimekeeperNotificationReceiver turns the action back into the type with valueOf, so
        // renaming a constant breaks alarms that are already set.
        alarmIntent.setAction(type.name());

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        long nextNotificationTime = getNotificationTime(type);
        if (nextNotificationTime == NO_NOTIFICATION_SET) {
            // The same request code and intent action let cancel find the alarm set earlier for
            // this type.
            PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, type.ordinal(), alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager.cancel(alarmPendingIntent);
        } else {
            PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, type.ordinal(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC does not wake the device, so a reminder that falls due while the device sleeps
            // is delivered after it wakes. An equal PendingIntent replaces the earlier alarm for
            // the type.
            alarmManager.set(AlarmManager.RTC, nextNotificationTime, alarmPendingIntent);
        }

        if (showToast) {
            toastNextNotificationTime(nextNotificationTime, context);
        }
    }

    /**
     * Get the next planned notification time.
     * Format: Startdate + PauseSeconds + MaxSeconds - WarningSeconds.
     * Start date has to be filled, all other properties could have a value of 0.
     */
    private static long getNotificationTime(NotificationType type) {
        // Example: start at 08:00, pause 1800 s and maximum 28800 s give an end of 16:30. A first
        // warning of 900 s then fires at 16:15, and MAX_REACHED fires at 16:30.
        Date start = TimekeeperStore.getStart();
        long time = start.getTime();
        time += (TimekeeperStore.getPauseSeconds() * 1000); // + pause
        time += (TimekeeperStore.getMaxSeconds() * 1000); // + work time

        long warningSeconds;
        switch (type) {
            case FIRST_WARNING:
                // A warning of 0 seconds means the notification is disabled
                warningSeconds = TimekeeperStore.getFirstWarningSeconds();
                if (warningSeconds == NO_NOTIFICATION_SET) {
                    return NO_NOTIFICATION_SET;
                } else {
                    time -= warningSeconds * 1000; // minus warning1
                }
                break;
            case SECOND_WARNING:
                warningSeconds = TimekeeperStore.getSecondWarningSeconds();
                if (warningSeconds == NO_NOTIFICATION_SET) {
                    return NO_NOTIFICATION_SET;
                } else {
                    time -= warningSeconds * 1000; // minus warning2
                }
                break;
            case MAX_REACHED:
                // Do nothing
                break;
        }

        // A notification before the start, or one already past, is not scheduled
        if(time < start.getTime() || time < System.currentTimeMillis()) {
            // Example: a maximum of 3600 s, no pause and a warning of 7200 s would land one hour
            // before the start, so that warning is dropped. After a reboot past the end of the
            // working day, no reminder of that day is shown again.
            time = NO_NOTIFICATION_SET;
        }

        return time;
    }

    /**
     * Called by the receiver when an alarm fires. Warnings format their stored seconds into a
     * shared message, and MAX_REACHED uses a fixed text.
     */
    static void showNotification(Context context, NotificationType type) {
        String text = "";
        switch (type) {
            case FIRST_WARNING:
                text = String.format(context.getString(R.string.timekeeper_notification_warning_message), TimeUtil.secondsToText(context, TimekeeperStore.getFirstWarningSeconds()));
                break;
            case SECOND_WARNING:
                text = String.format(context.getString(R.string.timekeeper_notification_warning_message), TimeUtil.secondsToText(context, TimekeeperStore.getSecondWarningSeconds()));
                break;
            case MAX_REACHED:
                text = context.getString(R.string.timekeeper_notification_max_reached_message);
                break;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.icon_timekeeper_normal_white)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text);

        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(context, MainActivity.class);

        // Constructed pending intent will automatically replace the extras with new ones (when using one pending intent for multiple notifications)
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);
        // Ids 9000 to 9002 keep one visible notification per type: a repeat of a type replaces the
        // earlier one, while different types coexist.
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Builds the notification and issues it.
        // It needs to have a different number than the pushes in MyFirebaseMessagingService,
        // otherwise this local notification might be overwritten
        // with a higher number than amount of possible types
        mNotifyMgr.notify(9000 + type.ordinal(), builder.build());
    }

    private static void toastNextNotificationTime(long time, Context context) {
        // Weekday names follow the device locale, while the date order stays fixed as day, month,
        // year.
        DateFormat df = new SimpleDateFormat("EEEE dd.MM.yyyy HH:mm", Locale.getDefault());

        Date date = new Date();
        date.setTime(time);

        String text = "Next: " + (time == NO_NOTIFICATION_SET ? "none" : df.format(date));
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Order matters: the ordinals serve as alarm request codes and as notification id offsets, so
     * reordering or inserting constants shifts both.
     */
    enum NotificationType {
        FIRST_WARNING,
        SECOND_WARNING,
        MAX_REACHED
    }

}
