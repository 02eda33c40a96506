/*
 * Pins the payday timer's today through a Robolectric shadow of PaydayTimerUtil.getToday, and
 * checks the calendar, the countdown and the progress rings on chosen days. The instrumented
 * package lets the shadow take over that static method. Each test sets FixedToday.today before
 * starting the activity. The progress expected is 1 minus days left over days strictly between the
 * two paydays.
 */
package com.ixtatia.d4u.android.ui.paydaytimer;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayTimerUtil;
import com.ixtatia.d4u.android.navigation.tabbar.ProgressView;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarElement;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarHandler;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The payday timer's jobs on a fixed day: between the paydays of 30 Nov and 31 Dec 2026.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaydayTimerJobsTest.FixedToday.class,
        instrumentedPackages = "com.ixtatia.d4u.android.logic.paydaytimer")
public class PaydayTimerJobsTest {

    /** The day the payday timer counts from. */
    @Implements(PaydayTimerUtil.class)
    public static class FixedToday {
        /**
         * Static and shared by every test; each one sets it before anything reads it.
         */
        static Date today;

        @Implementation
        protected static Date getToday() {
            // Answers every call with the pinned date instead of the clock.
            return today;
        }
    }

    @Rule public AppRule app = new AppRule();

    private static void today(int day) {
        // GregorianCalendar months count from 0, so 11 is December; the time is 9:30 on that day
        // of 2026.
        FixedToday.today = new GregorianCalendar(2026, 11, day, 9, 30).getTime();
    }

    private static String text(View root, String id) {
        // Looks inside the given root, so two views sharing an id elsewhere don't clash.
        return ((TextView) Ui.findOrNull(root, id)).getText().toString();
    }

    @Test
    public void theCalendarShowsTheDaysBetweenThePaydaysAndTheDaysLeft() {
        today(18);
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement5");
        // The row's click overlay is the view that takes the tap.
        Ui.tap(main.findViewById(R.id.morePaydayTimer).findViewById(R.id.moreElementClickOverlay));

        ViewGroup days = (ViewGroup) Ui.find(main, "calenderDaysContainer");
        // One cell per day strictly between the paydays: 1 to 30 December gives 30.
        assertEquals(30, days.getChildCount());
        List<Integer> weekend = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            ColorDrawable background = (ColorDrawable) days.getChildAt(i).findViewById(R.id.dayBackground).getBackground();
            // Weekend cells are the ones with the passive background; cell i is day i+1.
            if (background.getColor() == main.getResources().getColor(R.color.passive)) {
                weekend.add(i + 1);
            }
        }
        // The Saturdays and Sundays of December 2026 up to the 30th.
        assertEquals(Arrays.asList(5, 6, 12, 13, 19, 20, 26, 27), weekend);
        List<String> texts = Ui.texts(main);
        // The paydays, the Mondays in between, then the days left: 31 minus 18 gives 13.
        assertEquals(Arrays.asList("30. Nov", "31. Dec", "Mo 07. Dec", "Mo 14. Dec", "Mo 21. Dec", "Mo 28. Dec", "still", "13", "days"),
                texts.subList(texts.indexOf("30. Nov"), texts.indexOf("days") + 1));

        main.onBackPressed();
        Ui.settle(500);
        // The new day is set after returning to More, so reopening the calendar reads it.
        today(30);
        Ui.tap(main.findViewById(R.id.morePaydayTimer).findViewById(R.id.moreElementClickOverlay));
        View above = Ui.find(main, "countDownAbove");
        // 31 minus 30 leaves one, shown in the singular.
        assertEquals("1 day", text(above, "daysUntilPayday") + " " + text(above, "daysUntilPaydayDays"));
    }

    @Test
    public void thePaydayTabAndMoreRowShowThePaydayProgress() {
        today(18);
        // Putting the timer in dynamic slot 1 before start shows it on tabBarElement2.
        TabBarHandler.getInstance().setDynamicTabBarElementForTabPosition(1, TabBarElement.PAYDAYTIMER);
        MainActivity main = app.startLoggedIn();

        ProgressView tabRing = (ProgressView) main.findViewById(R.id.tabBarElement2).findViewById(R.id.progress);
        ProgressView rowRing = (ProgressView) main.findViewById(R.id.morePaydayTimer).findViewById(R.id.progress);
        assertEquals(View.VISIBLE, tabRing.getVisibility());
        // 13 of the 30 days between the paydays are left
        assertEquals(1 - 13 / 30f, tabRing.getProgress(), 0.001f);
        // The More row's ring shows the same fraction as the tab, 1 - 13/30 ≈ 0.567.
        assertEquals(1 - 13 / 30f, rowRing.getProgress(), 0.001f);
        Ui.tap(main, "tabBarElement2");
        Ui.find(main, "calenderDaysContainer");
    }

    @Test
    public void pastTheListedYearsTheLastWeekdayOfEachMonthIsPayday() {
        // 30 April 2028 is a Sunday, so that month's payday is Friday the 28th
        FixedToday.today = new GregorianCalendar(2028, 3, 10, 9, 30).getTime();
        TabBarHandler.getInstance().setDynamicTabBarElementForTabPosition(1, TabBarElement.PAYDAYTIMER);
        MainActivity main = app.startLoggedIn();

        ProgressView tabRing = (ProgressView) main.findViewById(R.id.tabBarElement2).findViewById(R.id.progress);
        // 18 of the 27 days between the paydays are left
        assertEquals(1 - 18 / 27f, tabRing.getProgress(), 0.001f);
        Ui.tap(main, "tabBarElement2");
        // 1 to 27 April lie strictly between the paydays, giving 27 cells; 28 minus 10 leaves 18,
        // so progress is 1 - 18/27 ≈ 0.333.
        assertEquals(27, ((ViewGroup) Ui.find(main, "calenderDaysContainer")).getChildCount());
        List<String> texts = Ui.texts(main);
        assertEquals(Arrays.asList("31. Mar", "28. Apr", "Mo 03. Apr", "Mo 10. Apr", "Mo 17. Apr", "Mo 24. Apr", "still", "18", "days"),
                texts.subList(texts.indexOf("31. Mar"), texts.indexOf("days") + 1));
    }
}
