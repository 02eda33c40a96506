package com.ixtatia.d4u.android.logic.mealplan;

import com.ixtatia.d4u.android.model.external.meal.Restaurant;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Parses and formats opening hours given as strings such as "11:00-14:00".
 */
public class MealPlanOpeningHoursUtil {

    /**
     * Example: {"11:00-14:00","17:00-20:00"} becomes "11:00 - 14:00\n17:00 - 20:00". No newline is
     * added after the last entry.
     */
    public static String getOpeningHoursFormatted(Restaurant restaurant) {
        String openingHoursText = "";

        for (int i = 0; i < restaurant.getOpeningHours().length; i++) {
            openingHoursText += restaurant.getOpeningHours()[i].replace("-", " - ");
            if (i != restaurant
                    .getOpeningHours().length - 1)
            {
                openingHoursText += "\n";
            }
        }
        return openingHoursText;
    }

    /**
     * True if now lies within any range, bounds included. Malformed entries make the whole call
     * return false.
     */
    public static boolean isRestaurantOpen(Restaurant restaurant) {
        try {
            // Both calendars start from today's date, so only hour and minute are replaced for
            // each range.
            Calendar openHourStart = new GregorianCalendar();
            Calendar openHourEnd = new GregorianCalendar();
            openHourStart.setTime(new Date());
            openHourEnd.setTime(new Date());

            Date now = new Date();

            // check if current time is between at least one of the
            // openingHoursArray
            String[] openingHoursArray = restaurant.getOpeningHours();
            // A range whose end is before its start, past midnight, never matches.
            for (String openingHour : openingHoursArray) {
                // check time range which is given as
                // 00:00-00:00
                String[] openAndCloseTimesStrings = openingHour.split("-");

                // Parse start time
                String hourStart = openAndCloseTimesStrings[0].split(":")[0];
                String minuteStart = openAndCloseTimesStrings[0].split(":")[1];

                // Parse close time
                String hourEnd = openAndCloseTimesStrings[1].split(":")[0];
                String minuteEnd = openAndCloseTimesStrings[1].split(":")[1];

                // Set it to a calendar opject start and end
                openHourStart.set(Calendar.HOUR_OF_DAY,
                        Integer.valueOf(hourStart));
                // Seconds and milliseconds keep the current values, so a match right at a bound
                // depends on them.
                openHourStart.set(Calendar.MINUTE,
                        Integer.valueOf(minuteStart));
                openHourEnd.set(Calendar.HOUR_OF_DAY,
                        Integer.valueOf(hourEnd));
                openHourEnd.set(Calendar.MINUTE,
                        Integer.valueOf(minuteEnd));

                // Return true if now lies between open hours start and end
                if (openHourStart.getTime().getTime() <= now.getTime()
                        && openHourEnd.getTime().getTime() >= now.getTime()) {
                    return true;
                }
            }
            // Return false if time is not in range
            return false;
        } catch (Exception e) {
            // Any parse or index error is swallowed and treated as closed.
            e.printStackTrace();
            return false;
        }
    }
}
