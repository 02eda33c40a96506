/*
 * Finds where today lies between two paydays, using a fixed list of payday dates built once when
 * the class loads and continued, once today passes its end, with the last Monday-to-Friday day of
 * each further month. calculatePaydayInformation truncates the current time to local midnight and
 * walks the ascending list. It picks the last payday before today and the first payday on or after
 * today. It then lists every day strictly between them and counts those from today onwards, and
 * the progress fraction is derived from that count.
 */
package com.ixtatia.d4u.android.logic.paydaytimer;

import com.ixtatia.d4u.android.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PaydayTimerUtil {

    /**
     * Filled in ascending date order; the lookup loop relies on this order to stop at the first
     * payday that is not past.
     */
    private static List<Date> paydays = createPaydays();

    public static PaydayInformation calculatePaydayInformation() {
        PaydayInformation paydayInformation = new PaydayInformation();

        // Set current day to the begin of the day (00:00:00)
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getToday());
        // Truncating to midnight lets today compare equal to a payday from createDay, which is
        // also local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long today = calendar.getTime().getTime();

        // Each earlier payday overwrites lastPayday, so the latest one before today remains. A
        // payday falling today counts as the next one and ends the loop.
        for (Date payday: getPaydays()) {
            if (payday.getTime() < today) {
                paydayInformation.setLastPayday(payday);
            } else if (payday.getTime() >= today) {
                paydayInformation.setNextPayday(payday);
                break;
            }
        }

        Date nextPayday = paydayInformation.getNextPayday();
        List<Date> daysBetween = new ArrayList<>();
        int daysUntilPayday = 0;
        Date currentDay = TimeUtil.addOneDay(paydayInformation.getLastPayday());

        if (nextPayday != null) {
            // Example: with last payday May 31 and next payday June 30, the days listed are June 1
            // to 29, which is 29 days. On June 28 only the 28th and 29th are counted, giving 2. On
            // June 30 nothing is counted, giving 0.
            while (currentDay.before(nextPayday)) {
                daysBetween.add(currentDay);
                if (currentDay.getTime() >= today) {
                    daysUntilPayday++;
                }
                currentDay = TimeUtil.addOneDay(currentDay);
            }
        }
        paydayInformation.setDaysBetween(daysBetween);
        paydayInformation.setDaysUntilPayday(daysUntilPayday);
        // Continuing the example, 1 - 2/29 is about 0.931, and 0 days left gives 1.0. If
        // daysBetween is empty, the float division is 0/0 and progress becomes NaN.
        float progress = 1 - (float) paydayInformation.getDaysUntilPayday() / (float) paydayInformation.getDaysBetween().size();
        paydayInformation.setProgress(progress);

        return paydayInformation;
    }

    private static Date getToday() {
        return new Date();
    }

    private static List<Date> getPaydays() {
        // Past the listed years a payday is the last Monday-to-Friday day of the month; months are
        // added until a payday lies after today, so that the lookup finds a next payday.
        Calendar month = Calendar.getInstance();
        while (!paydays.get(paydays.size() - 1).after(getToday())) {
            month.setTime(paydays.get(paydays.size() - 1));
            month.add(Calendar.MONTH, 1);
            month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            while (month.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || month.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                month.add(Calendar.DAY_OF_MONTH, -1);
            }
            paydays.add(month.getTime());
        }
        return paydays;
    }

    private static List<Date> createPaydays() {
        List<Date> days = new ArrayList<Date>();

        int year = 2016;
        days.add(createDay(year, 9, 28)); // year, month 9=October, day 28
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 30));

        year = 2017;
        days.add(createDay(year, 0, 31));
        days.add(createDay(year, 1, 28));
        days.add(createDay(year, 2, 31));
        days.add(createDay(year, 3, 28));
        days.add(createDay(year, 4, 31));
        days.add(createDay(year, 5, 30));
        days.add(createDay(year, 6, 31));
        days.add(createDay(year, 7, 31));
        days.add(createDay(year, 8, 29));
        days.add(createDay(year, 9, 30));
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 29));

        year = 2018;
        days.add(createDay(year, 0, 31));
        days.add(createDay(year, 1, 28));
        days.add(createDay(year, 2, 30));
        days.add(createDay(year, 3, 30));
        days.add(createDay(year, 4, 31));
        days.add(createDay(year, 5, 29));
        days.add(createDay(year, 6, 31));
        days.add(createDay(year, 7, 31));
        days.add(createDay(year, 8, 28));
        days.add(createDay(year, 9, 31));
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 31));

        year = 2019;
        days.add(createDay(year, 0, 31));
        days.add(createDay(year, 1, 28));
        days.add(createDay(year, 2, 29));
        days.add(createDay(year, 3, 30));
        days.add(createDay(year, 4, 31));
        days.add(createDay(year, 5, 28));
        days.add(createDay(year, 6, 31));
        days.add(createDay(year, 7, 30));
        days.add(createDay(year, 8, 30));
        days.add(createDay(year, 9, 31));
        days.add(createDay(year, 10, 29));
        days.add(createDay(year, 11, 31));

        year = 2020;
        days.add(createDay(year, 0, 31));
        days.add(createDay(year, 1, 28));
        days.add(createDay(year, 2, 31));
        days.add(createDay(year, 3, 30));
        days.add(createDay(year, 4, 29));
        days.add(createDay(year, 5, 30));
        days.add(createDay(year, 6, 31));
        days.add(createDay(year, 7, 31));
        days.add(createDay(year, 8, 30));
        days.add(createDay(year, 9, 30));
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 31));

        year = 2021;
        days.add(createDay(year, 0, 29));
        days.add(createDay(year, 1, 26));
        days.add(createDay(year, 2, 31));
        days.add(createDay(year, 3, 30));
        days.add(createDay(year, 4, 31));
        days.add(createDay(year, 5, 30));
        days.add(createDay(year, 6, 30));
        days.add(createDay(year, 7, 31));
        days.add(createDay(year, 8, 30));
        days.add(createDay(year, 9, 29));
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 31));

        year = 2022;
        days.add(createDay(year, 0, 31));
        days.add(createDay(year, 1, 28));
        days.add(createDay(year, 2, 31));
        days.add(createDay(year, 3, 29));
        days.add(createDay(year, 4, 31));
        days.add(createDay(year, 5, 30));
        days.add(createDay(year, 6, 29));
        days.add(createDay(year, 7, 31));
        days.add(createDay(year, 8, 30));
        days.add(createDay(year, 9, 31));
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 30));

        year = 2023;
        days.add(createDay(year, 0, 31));
        days.add(createDay(year, 1, 28));
        days.add(createDay(year, 2, 31));
        days.add(createDay(year, 3, 28));
        days.add(createDay(year, 4, 31));
        days.add(createDay(year, 5, 30));
        days.add(createDay(year, 6, 31));
        days.add(createDay(year, 7, 31));
        days.add(createDay(year, 8, 29));
        days.add(createDay(year, 9, 31));
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 29));

        year = 2024;
        days.add(createDay(year, 0, 31));
        days.add(createDay(year, 1, 29));
        days.add(createDay(year, 2, 29));
        days.add(createDay(year, 3, 30));
        days.add(createDay(year, 4, 31));
        days.add(createDay(year, 5, 28));
        days.add(createDay(year, 6, 31));
        days.add(createDay(year, 7, 30));
        days.add(createDay(year, 8, 30));
        days.add(createDay(year, 9, 31));
        days.add(createDay(year, 10, 29));
        days.add(createDay(year, 11, 31));

        year = 2025;
        days.add(createDay(year, 0, 31));
        days.add(createDay(year, 1, 28));
        days.add(createDay(year, 2, 31));
        days.add(createDay(year, 3, 30));
        days.add(createDay(year, 4, 30));
        days.add(createDay(year, 5, 30));
        days.add(createDay(year, 6, 31));
        days.add(createDay(year, 7, 29));
        days.add(createDay(year, 8, 30));
        days.add(createDay(year, 9, 31));
        days.add(createDay(year, 10, 28));
        days.add(createDay(year, 11, 31));

        year = 2026;
        days.add(createDay(year, 0, 30));
        days.add(createDay(year, 1, 27));
        days.add(createDay(year, 2, 31));
        days.add(createDay(year, 3, 30));
        days.add(createDay(year, 4, 29));
        days.add(createDay(year, 5, 30));
        days.add(createDay(year, 6, 31));
        days.add(createDay(year, 7, 31));
        days.add(createDay(year, 8, 30));
        days.add(createDay(year, 9, 30));
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 31));

        year = 2027;
        days.add(createDay(year, 0, 29));
        days.add(createDay(year, 1, 26));
        days.add(createDay(year, 2, 31));
        days.add(createDay(year, 3, 30));
        days.add(createDay(year, 4, 31));
        days.add(createDay(year, 5, 30));
        days.add(createDay(year, 6, 30));
        days.add(createDay(year, 7, 31));
        days.add(createDay(year, 8, 30));
        days.add(createDay(year, 9, 29));
        days.add(createDay(year, 10, 30));
        days.add(createDay(year, 11, 31));

        return days;
    }

    //IMPORTANT Month is from 0 - 11 (0 is January)
    private static Date createDay(int year, int month, int day) {
        // The calendar starts from the current instant and then has the date overwritten and the
        // time zeroed, which gives local midnight in the default time zone. Calendar is lenient by
        // default, so an out-of-range day rolls over into the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }
}
