/*
 * Splits second counts into hour and minute parts and builds a short localized text from them.
 * Also offers day-level Date helpers that work in the default time zone.
 */
package com.ixtatia.d4u.android.util;

import android.content.Context;

import com.ixtatia.d4u.android.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {
    public static int hoursFromSeconds(int seconds) {
        int HOUR_IN_S = 60 * 60;
        // Integer division drops the remainder, so 7260 s gives 2.
        return seconds / HOUR_IN_S;
    }

    public static int minutesToFullHourFromSeconds(int seconds) {
        int MINUTE_IN_S = 60;
        int HOUR_MIN = 60;
        // Gives the minutes past the full hour: 7260 / 60 = 121, and 121 % 60 = 1.
        return seconds / MINUTE_IN_S % HOUR_MIN;
    }

    public static String secondsToText(Context context, int seconds) {
        int minutes = minutesToFullHourFromSeconds(seconds);
        int hours = hoursFromSeconds(seconds);

        // Zero parts are left out. 7260 s gives "2 <hour> 1 <minute>", 3600 s gives only the hour
        // part with no trailing space, and anything under 60 s gives an empty string. Leftover
        // seconds are dropped.
        String timeText = "";
        if (hours != 0) {
            timeText += "" + hours + " " +
                    context.getString(R.string.generic_short_hour);
        }
        if (hours != 0 &&
                minutes != 0) {
            timeText += " ";
        }
        if (minutes != 0) {
            timeText += minutes + " " +
                    context.getString(R.string.generic_short_minute);
        }
        return timeText;
    }

    public static Date addOneDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add rolls over month and year ends, so 31 December becomes 1 January.
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    public static Date getToday() {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date();
        calendar.setTime(currentDate);
        // Clearing every field below the day gives local midnight at the start of the current day.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar.getTime();
    }

    public static boolean isWeekend(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK values do not depend on which day the locale treats as the first of the
        // week.
        return c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public static boolean isSunday(Date date) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * Returns true, if the passed date has the same year, month and day of month, as the current date.
     *
     * @param date The date which will be compared.
     * @return True, if its the same date; false otherwise.
     */
    public static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Year, month and day are compared in the default time zone, so the time of day is
        // ignored.
        return cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                cal.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                cal.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
    }
}
