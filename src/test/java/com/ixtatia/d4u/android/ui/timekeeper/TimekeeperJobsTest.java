/*
 * Drives the timekeeper tab of the logged-in main screen under Robolectric and checks what its
 * views, TimekeeperStore and the alarm and notification services show afterwards. Most tests seed
 * the store first (an accepted disclaimer, sometimes a start time and the running flag), open the
 * screen, then act through Ui taps, synthetic touch events, dialogs or boot broadcasts. Alarm
 * checks go through reminders and triggerTimes, which keep only alarms aimed at
 * TimekeeperNotificationReceiver and sort their trigger times. Unless a test edits the settings,
 * the expected values assume a 10 h maximum, a 45 min pause and warnings 30 and 15 min before the
 * end.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.logic.timekeeper.TimekeeperNotificationReceiver;
import com.ixtatia.d4u.android.model.local.StartStore;
import com.ixtatia.d4u.android.model.local.TimekeeperStore;
import com.ixtatia.d4u.android.navigation.tabbar.ProgressView;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The timekeeper's jobs, driven on its tab (pager page 3) of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TimekeeperJobsTest {
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;

    /**
     * Supplies the context and the startLoggedIn screen that the tests below use.
     */
    @Rule public AppRule app = new AppRule();

    /**
     * Arrival and end times on the dial are compared as 24-hour text in the default locale, so
     * minute-level differences count but seconds do not.
     */
    private final SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /** The main screen on the timekeeper tab, its disclaimer accepted. */
    private MainActivity openTimekeeper() {
        // Set before the screen opens; without it the tab shows the disclaimer instead of the
        // dial.
        TimekeeperStore.setDisclaimerAccepted(true);
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement4");
        return main;
    }

    /**
     * Moves the stored start back from now and marks the run as going; for example,
     * startedAgo(HOUR) at 14:00 stores a 13:00 start.
     */
    private static void startedAgo(long millis) {
        TimekeeperStore.setStart(new Date(System.currentTimeMillis() - millis));
        TimekeeperStore.setRunning(true);
    }

    private static String text(MainActivity main, String id) {
        return ((TextView) Ui.find(main, id)).getText().toString();
    }

    /** A main screen that this test class starts and ends itself. */
    private ActivityController<MainActivity> first;

    /**
     * Only the disclaimer test builds its own controller; the isDestroyed check skips a second
     * destroy when that test already ended it, and still ends it when an assertion failed midway.
     */
    @After
    public void endFirst() {
        if (first != null && !first.get().isDestroyed()) {
            first.pause().stop().destroy();
        }
    }

    @Test
    public void theDisclaimerIsAcceptedOnceThenTheDialShows() {
        // Builds the activity by hand with the disclaimer not yet accepted, so the tab opens on
        // the disclaimer.
        StartStore.setConditionsAccepted(true);
        StartStore.setLoggedIn(true);
        first = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle(2000);
        MainActivity main = first.get();
        Ui.tap(main, "tabBarElement4");
        View agree = Ui.find(main, "disclaimerAgreeButton");
        // The agree button starts disabled, and each tap on the container toggles it; after three
        // taps it is enabled again for the final tap.
        assertFalse(agree.isEnabled());
        Ui.tap(main, "disclaimerAgreeContainer");
        assertTrue(agree.isEnabled());
        Ui.tap(main, "disclaimerAgreeContainer");
        assertFalse(agree.isEnabled());
        Ui.tap(main, "disclaimerAgreeContainer");
        Ui.tap(agree);

        assertTrue(TimekeeperStore.isDisclaimerAccepted());
        assertNull(Ui.findOrNull(main.getWindow().getDecorView(), "disclaimerAgreeButton"));
        Ui.find(main, "timekeeperDial");

        // Ends the first screen and opens a fresh one, so the second check shows that the
        // acceptance outlives the activity through the store.
        first.pause().stop().destroy();
        MainActivity later = app.startLoggedIn();
        Ui.tap(later, "tabBarElement4");
        assertNull(Ui.findOrNull(later.getWindow().getDecorView(), "disclaimerAgreeButton"));
        Ui.find(later, "timekeeperDial");
    }

    @Test
    public void theDialShowsTheDayAndIsRefreshedByTheTicks() {
        startedAgo(HOUR);
        // Read back from the store so the expected times use exactly the value it holds.
        Date start = TimekeeperStore.getStart();
        MainActivity main = openTimekeeper();

        assertEquals(new SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.getDefault()).format(new Date()),
                text(main, "timekeeperTitleDay"));
        assertEquals(hhmm.format(start), text(main, "timekeeperTimeArrival"));
        // end = arrival + 10 h maximum + 45 min pause
        assertEquals(hhmm.format(new Date(start.getTime() + 10 * HOUR + 45 * MINUTE)), text(main, "timekeeperTimeMax"));
        assertEquals("45 min", text(main, "timekeeperPause"));
        // time left in hours and minutes, as of the last tick
        assertEquals("h min", text(main, "leftTimeFirstNumberUnit") + " " + text(main, "leftTimeSecondNumberUnit"));
        // Rebuilds the remaining time from the two number fields; with a start one hour ago the
        // end is 9 h 45 min away, so "9" and "44" give 584 min, inside the 2 min tolerance for the
        // tick and the truncation to minutes.
        long left = Integer.parseInt(text(main, "leftTimeFirstNumber")) * HOUR + Integer.parseInt(text(main, "leftTimeSecondNumber")) * MINUTE;
        assertEquals(start.getTime() + 10 * HOUR + 45 * MINUTE - System.currentTimeMillis(), left, 2 * MINUTE);

        // the next tick shows what the store holds now: under an hour left, minutes and seconds
        Date later = new Date(System.currentTimeMillis() - 10 * HOUR - 15 * MINUTE);
        // The screen is not told of this change; the 1 s settle lets a tick reread the store.
        TimekeeperStore.setStart(later);
        Ui.settle(1000);
        assertEquals(hhmm.format(later), text(main, "timekeeperTimeArrival"));
        // A start 10 h 15 min ago puts the end 30 min away, and the seconds elapsed since then
        // leave 29 full minutes, so the display switches to minutes and seconds.
        assertEquals("29 min", text(main, "leftTimeFirstNumber") + " " + text(main, "leftTimeFirstNumberUnit"));
        assertEquals("s", text(main, "leftTimeSecondNumberUnit"));
    }

    @Test
    public void draggingTheHandleAQuarterTurnMovesTheArrivalThreeHours() {
        MainActivity main = openTimekeeper();
        long before = TimekeeperStore.getStart().getTime();
        TimekeeperIndicatorRegulatorView regulator = (TimekeeperIndicatorRegulatorView) Ui.find(main, "timekeeperReguatorIndicator");
        int[] at = new int[2];
        regulator.getLocationInWindow(at);
        // The handle point is in the view's own coordinates; adding the window offset turns it
        // into the radius and angle around the view's centre in window coordinates.
        Point handle = regulator.getStartRegulatorPoint();
        float cx = at[0] + regulator.getWidth() / 2f;
        float cy = at[1] + regulator.getHeight() / 2f;
        double radius = Math.hypot(at[0] + handle.x - cx, at[1] + handle.y - cy);
        double angle = Math.atan2(at[1] + handle.y - cy, at[0] + handle.x - cx);

        View window = main.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        // Eleven events, one down and ten moves, each turning π/20 further, sweep π/2 along the
        // handle's circle; since y grows downward, a growing angle turns clockwise on screen.
        for (int step = 0; step <= 10; step++) {
            double a = angle + step * Math.PI / 20;
            int action = step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // All events share one down time, and each move is 20 ms later than the one before.
            MotionEvent event = MotionEvent.obtain(time, time + step * 20, action,
                    (float) (cx + radius * Math.cos(a)), (float) (cy + radius * Math.sin(a)), 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        MotionEvent up = MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, cx, cy, 0);
        window.dispatchTouchEvent(up);
        Ui.settle(500);

        long moved = TimekeeperStore.getStart().getTime() - before;
        // A quarter turn moving the start 3 h later means a full turn spans 12 h.
        assertEquals(3 * HOUR, moved, 5 * MINUTE);
        assertEquals(hhmm.format(TimekeeperStore.getStart()), text(main, "timekeeperTimeArrival"));
        // The drag must be taken by the regulator and must not swipe the pager off the timekeeper
        // page.
        assertEquals(3, main.getCurrentPagerItem());
    }

    @Test
    public void tappingTheCircleStartsAndAfterAskingStops() {
        MainActivity main = openTimekeeper();
        // A stopped run starts on the first tap without a question, and the top area becomes fully
        // opaque.
        Ui.tap(main, "innerCircle");
        assertTrue(TimekeeperStore.isRunning());
        assertEquals(1f, Ui.find(main, "topArea").getAlpha(), 0f);

        Ui.tap(main, "innerCircle");
        // Answering no keeps the run going; only OK stops it, and that hides the top area.
        Ui.tap(main, main.getString(R.string.actions_no));
        assertTrue(TimekeeperStore.isRunning());
        Ui.tap(main, "innerCircle");
        Ui.tap(main, main.getString(R.string.actions_ok));
        assertFalse(TimekeeperStore.isRunning());
        assertEquals(0f, Ui.find(main, "topArea").getAlpha(), 0f);
    }

    @Test
    public void aRunOlderThanTwelveHoursIsStoppedWhenTheScreenOpens() {
        // Thirteen hours is past the 12 h limit, so opening the screen stops the run and moves the
        // start to about now.
        startedAgo(13 * HOUR);
        MainActivity main = openTimekeeper();
        assertFalse(TimekeeperStore.isRunning());
        assertEquals(System.currentTimeMillis(), TimekeeperStore.getStart().getTime(), 5 * MINUTE);
        assertEquals(hhmm.format(TimekeeperStore.getStart()), text(main, "timekeeperTimeArrival"));
    }

    @Test
    public void aPassedDayStopsWithoutAsking() {
        startedAgo(11 * HOUR);
        MainActivity main = openTimekeeper();
        // Eleven hours is past the 10 h 45 min end, so this single tap stops the run with no
        // question to answer.
        Ui.tap(main, "innerCircle");
        assertFalse(TimekeeperStore.isRunning());
    }

    /** Sets the time in the showing picker and taps its OK. */
    private static void pick(int hour, int minute) {
        // Relies on the picker being the most recent dialog, so it must run right after the tap
        // that opens one.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        Ui.tap(picker.getButton(Dialog.BUTTON_POSITIVE));
    }

    @Test
    public void theSettingsEditTheValuesWhileStoppedOnly() {
        MainActivity main = openTimekeeper();
        Ui.tap(main, "timekeeperSettings");
        Dialog settings = ShadowDialog.getLatestDialog();
        View root = settings.getWindow().getDecorView();

        Ui.tap(Ui.findOrNull(root, "timekeeperSettingsMaxTimeContainer"));
        // 11:30 is over the 10 h limit, so a toast appears and the store keeps 36000 s, which
        // still reads 10 h.
        pick(11, 30);
        assertEquals(main.getString(R.string.timekeeper_settings_error_max_reached), ShadowToast.getTextOfLatestToast());
        assertEquals(36000, TimekeeperStore.getMaxSeconds());
        assertEquals("10 h", ((TextView) Ui.findOrNull(root, "timekeeperSettingsMaxTime")).getText().toString());

        Ui.tap(Ui.findOrNull(root, "timekeeperSettingsPauseContainer"));
        pick(0, 30);
        Ui.tap(Ui.findOrNull(root, "timekeeperSettingsFirstWarningContainer"));
        // A first warning of 0:00 stores 0 s and is shown as off.
        pick(0, 0);
        assertEquals(0, TimekeeperStore.getFirstWarningSeconds());
        assertEquals(main.getString(R.string.generic_off), ((TextView) Ui.findOrNull(root, "timekeeperSettingsFirstWarning")).getText().toString());

        // Saving closes the dialog and the dial takes the new 30 min pause, moving the end to
        // start + 10 h 30 min.
        Ui.tap(Ui.findOrNull(root, "timekeeperSettingsSave"));
        assertFalse(settings.isShowing());
        assertEquals("30 min", text(main, "timekeeperPause"));
        long end = TimekeeperStore.getStart().getTime() + 10 * HOUR + 30 * MINUTE;
        assertEquals(hhmm.format(new Date(end)), text(main, "timekeeperTimeMax"));
        // the alarms follow: the first warning is off
        assertEquals(Arrays.asList(end - 15 * MINUTE, end), triggerTimes(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))));

        // Once the run has started, the settings button opens an info dialog with the
        // not-while-running text instead of the editor.
        Ui.tap(main, "innerCircle");
        Ui.tap(main, "timekeeperSettings");
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertNotNull(Ui.findOrNull(info.getWindow().getDecorView(), main.getString(R.string.timekeeper_settings_not_while_running)));
    }

    @Test
    public void theRemindersAreArmedShownWhileRunningAndArmedAgainAfterAReboot() {
        MainActivity main = openTimekeeper();
        long end = TimekeeperStore.getStart().getTime() + 10 * HOUR + 45 * MINUTE;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // All three reminders are already armed before the run is started.
        assertEquals(Arrays.asList(end - 30 * MINUTE, end - 15 * MINUTE, end), triggerTimes(alarms));

        Ui.tap(main, "innerCircle");
        // Fires every reminder at once; with the run going, each posts its own notification.
        for (ShadowAlarmManager.ScheduledAlarm alarm : reminders(alarms)) {
            alarms.fireAlarm(alarm);
        }
        Ui.settle(100);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(3, notifications.getActiveNotifications().length);
        assertEquals("Your working time ends in 30 min.",
                shadowOf(notifications).getNotification(9000).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Your working time ends in 15 min.",
                shadowOf(notifications).getNotification(9001).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(main.getString(R.string.timekeeper_notification_max_reached_message),
                shadowOf(notifications).getNotification(9002).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Ui.tap(main, "innerCircle");
        Ui.tap(main, main.getString(R.string.actions_ok));
        // Stopping, clearing the notifications and dropping all alarms leaves only the boot
        // broadcast to re-arm the three reminders from the stored start.
        notifications.cancelAll();
        ShadowAlarmManager.reset();
        main.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Ui.settle(100);
        assertEquals(Arrays.asList(end - 30 * MINUTE, end - 15 * MINUTE, end), triggerTimes(alarms));
        // Fired while stopped, a reminder posts no notification.
        alarms.fireAlarm(reminders(alarms).get(0));
        Ui.settle(100);
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void aRebootArmsOnlyTheRemindersStillAhead() {
        // the first warning (30 min before the end) has passed, the second one and the end are ahead
        startedAgo(10 * HOUR + 20 * MINUTE);
        // A start 10 h 20 min ago puts the end 25 min ahead, so the 30 min warning passed 5 min
        // ago while the 15 min warning is 10 min ahead.
        long end = TimekeeperStore.getStart().getTime() + 10 * HOUR + 45 * MINUTE;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.context.getSystemService(Context.ALARM_SERVICE));
        app.context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Ui.settle(100);
        assertEquals(Arrays.asList(end - 15 * MINUTE, end), triggerTimes(alarms));

        // after the end of the working day, none of its reminders is armed again
        ShadowAlarmManager.reset();
        // A start 11 h ago puts the end 15 min in the past, so every reminder of that day is in
        // the past.
        startedAgo(11 * HOUR);
        app.context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Ui.settle(100);
        assertEquals(Collections.<Long>emptyList(), triggerTimes(alarms));
    }

    /**
     * Keeps only alarms whose pending intent targets TimekeeperNotificationReceiver, so alarms set
     * for other receivers do not affect the checks.
     */
    private static List<ShadowAlarmManager.ScheduledAlarm> reminders(ShadowAlarmManager alarms) {
        List<ShadowAlarmManager.ScheduledAlarm> reminders = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()
                    .equals(TimekeeperNotificationReceiver.class.getName())) {
                reminders.add(alarm);
            }
        }
        return reminders;
    }

    private static List<Long> triggerTimes(ShadowAlarmManager alarms) {
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : reminders(alarms)) {
            times.add(alarm.getTriggerAtMs());
        }
        // Sorted ascending, so the checks do not depend on the order in which the alarms were set.
        Collections.sort(times);
        return times;
    }

    @Test
    public void aDialIndicatorDrawsBeforeItHasASize() {
        // The test has no assertion; it passes as long as draw returns without throwing on a view
        // that was never measured or laid out.
        TimekeeperIndicatorActiveView indicator = new TimekeeperIndicatorActiveView(app.context);
        indicator.setTotalTime(8 * 3600, 10 * 3600 + 45 * 60);
        indicator.setPassedTime(8 * 3600, 3600);
        // still 0x0, as in a collapsed container
        indicator.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theTimekeeperTabAndMoreRowShowTheDaysProgressWhileRunning() {
        // The expected 0.5 is 5 h of the 10 h maximum; measured against the 10 h 45 min end with
        // the pause, it would be about 0.47, outside the 0.01 tolerance.
        startedAgo(5 * HOUR);
        MainActivity main = openTimekeeper();
        View tabRing = main.findViewById(R.id.tabBarElement4).findViewById(R.id.progress);
        ProgressView rowRing = (ProgressView) main.findViewById(R.id.moreTimeKeeper).findViewById(R.id.progress);
        assertEquals(View.VISIBLE, tabRing.getVisibility());
        assertEquals(0.5f, ((ProgressView) tabRing).getProgress(), 0.01f);
        assertEquals(0.5f, rowRing.getProgress(), 0.01f);

        Ui.tap(main, "innerCircle");
        Ui.tap(main, main.getString(R.string.actions_ok));
        // Stopping the run hides the tab's ring.
        assertEquals(View.GONE, tabRing.getVisibility());
    }
}
