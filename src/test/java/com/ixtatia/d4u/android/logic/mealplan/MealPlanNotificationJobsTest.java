/*
 * Checks the daily meal-plan alarm end to end: marking today's main dish as favourite schedules an
 * alarm for MealPlanNotificationReceiver, and firing it posts a notification that opens
 * MainActivity. Both firing and a boot-completed broadcast must schedule the next day's alarm.
 * takeAlarm cancels each alarm it checks, so every later takeAlarm only passes if the step just
 * before it scheduled a new one.
 */
package com.ixtatia.d4u.android.logic.mealplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;
import com.ixtatia.d4u.android.util.TimeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/**
 * The daily check of favourite meals: the alarm that a favourite sets, what it posts when it
 * fires, and the alarm set again after a reboot.
 */
@RunWith(RobolectricTestRunner.class)
public class MealPlanNotificationJobsTest {
    @Rule public AppRule app = new AppRule();

    private final AlarmManager alarms = (AlarmManager) app.context.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.context.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The meal plan tab, loaded; the main dish "Test pasta" is on today's menu. */
    private MainActivity openMealPlan() {
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement2");
        Ui.settle(1000);
        return main;
    }

    /** The meal plan's alarm, checked to be set for tomorrow at 10:00; it is taken off the schedule. */
    private ShadowAlarmManager.ScheduledAlarm takeAlarm() {
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // If several alarms target the receiver, the last one listed is the one checked.
            if (MealPlanNotificationReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                found = alarm;
            }
        }
        Calendar tomorrowAtTen = Calendar.getInstance();
        tomorrowAtTen.setTime(TimeUtil.addOneDay(TimeUtil.getToday()));
        // Only the hour changes; the other fields come from the date TimeUtil returns, so the
        // receiver must schedule from that same day.
        tomorrowAtTen.set(Calendar.HOUR_OF_DAY, 10);
        assertEquals(tomorrowAtTen.getTimeInMillis(), found.getTriggerAtMs());
        // Cancelling takes the alarm off Robolectric's schedule, so it cannot satisfy a later
        // check.
        alarms.cancel(found.operation);
        return found;
    }

    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        // send() only queues the broadcast; idling the main looper delivers it to the receiver and
        // runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFavoriteMainDishTodayIsNotifiedAndTheAlarmIsSetAgainAfterFiringAndReboot() throws Exception {
        MainActivity main = openMealPlan();
        View pasta = Ui.find(main, "Test pasta");
        // Climbs to the list row, the direct child of the ListView, so that the lookup below finds
        // this dish's toggle and not one in another row.
        while (!(pasta.getParent() instanceof android.widget.ListView)) {
            pasta = (View) pasta.getParent();
        }
        Ui.tap(pasta.findViewById(R.id.favoriteToggle));

        fire(takeAlarm());

        // Notifications are looked up by id 8000, the same id the second test expects to find
        // empty.
        Notification notification = shadowOf(notifications).getNotification(8000);
        assertEquals(main.getString(R.string.mealplan_notification_message), shadowOf(notification).getContentText());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Firing must have set tomorrow's alarm again.
        takeAlarm();

        // A reboot clears alarms on a device, so the boot receiver has to schedule one again.
        app.context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        takeAlarm();
    }

    @Test
    public void withoutAFavoriteTodayTheAlarmPostsNothing() throws Exception {
        openMealPlan();
        // No favourite was tapped here, so the boot broadcast alone provides the alarm.
        app.context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        fire(takeAlarm());

        // With no favourite on today's menu, the receiver posts nothing under id 8000, yet it
        // still reschedules.
        assertNull(shadowOf(notifications).getNotification(8000));
        takeAlarm();
    }
}
