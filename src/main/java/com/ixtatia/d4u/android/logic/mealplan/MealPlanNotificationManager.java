package com.ixtatia.d4u.android.logic.mealplan;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.util.TimeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Schedules a daily alarm that checks whether a favorite meal is offered and shows a
 * notification if so.
 */
public class MealPlanNotificationManager {

    /**
     * Fixed request code, so every call replaces the one existing alarm instead of adding another.
     */
    private static final int MEAL_PLAN_ALARM_ACTION_REQUEST_CODE = 1000;
    /**
     * Hour of the next day at which the check fires, in local time.
     */
    private static final int DEFAULT_NOTIFICATION_HOUR_OF_DAY = 10;

    private static MealPlanNotificationManager instance;

    private MealPlanNotificationManager() {
    }

    /**
     * Lazy singleton without synchronization; intended for use from the main thread.
     */
    public static MealPlanNotificationManager getInstance() {
        if (instance == null) {
            instance = new MealPlanNotificationManager();
        }
        return instance;
    }

    private void toastNextNotificationTime(long nextNotificationTime, Context context) {
        DateFormat f =
                new SimpleDateFormat("EEEE dd.MM.yyyy HH:mm", Locale.getDefault()); // DAY
        // DATE.MONTH.YEAR HOUR:MINUTE
        Date date = new Date();
        date.setTime(nextNotificationTime);
        Toast.makeText(context, "Next Meal Favorite Check: " + f.format(date),
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Schedules the next check for tomorrow at the default hour, replacing any earlier alarm.
     */
    void setNextNotifications(Context context, boolean showToast) {
        // We use a single pending intent along with a single instance of
        // notification receiver
        Intent mealPlanNotificationIntent = new Intent(context, MealPlanNotificationReceiver.class);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long nextNotificationTime = getNotificationTime();

        // We pass static MEAL_PLAN_ALARM_ACTION_REQUEST_CODE as a request code to the alarm action
        // for any invocation. Thus as long as there is any alarm scheduled that was created with
        // that same request code, this action would update already existing instance and not
        // create a new instance every time.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context,
                        MEAL_PLAN_ALARM_ACTION_REQUEST_CODE,
                        mealPlanNotificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        // RTC does not wake the device, so the alarm may fire late while the device sleeps.
        manager.set(AlarmManager.RTC, nextNotificationTime, pendingIntent);

        if (showToast) {
            toastNextNotificationTime(nextNotificationTime, context);
        }
    }

    /**
     * Registers this instance for MealFavoriteChanged events.
     */
    public void onResume() {
        // Calls must be paired with onPause; registering twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A favorite change reschedules the alarm for tomorrow, replacing any alarm already set.
     */
    @Subscribe
    public void handleMealFavoriteChangedEvent(MealFavoriteChanged event) {
        // reschedule the alarm using the static MainActivity instance as context
        setNextNotifications(MainActivity.getInstance(), false);

    }

    /**
     * Example: today is the 14th, giving the 15th at 10:00. Minutes are kept from getToday,
     * presumably midnight.
     */
    private long getNotificationTime() {
        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtil.getToday());
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, DEFAULT_NOTIFICATION_HOUR_OF_DAY);

        return c.getTime().getTime();
    }

    /**
     * Uses the fixed id 8000, so a newer notification replaces the earlier one.
     */
    void showNotification(Context context) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.icon_mealplan_normal_white)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(
                                context.getString(R.string.mealplan_notification_message));

        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(context, MainActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent that opens
        // MainActivity.
        PendingIntent resultPendingIntent = PendingIntent
                .getActivity(context, 0, resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);


        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // mId allows you to update the notification later on.
        mNotificationManager.notify(8000, mBuilder.build());
    }
}
