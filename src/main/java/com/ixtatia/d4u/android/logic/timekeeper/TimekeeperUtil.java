/*
 * Tells whether the current time is past the timekeeper end, which is the start plus the maximum
 * work seconds plus the pause seconds.
 */
package com.ixtatia.d4u.android.logic.timekeeper;

import com.ixtatia.d4u.android.model.local.TimekeeperStore;

import java.util.Date;

public class TimekeeperUtil {

    public static boolean timekeeperPassed() {
        Date timekeeperEnd = new Date(TimekeeperStore.getStart().getTime() + (TimekeeperStore.getMaxSeconds() * 1000) + (TimekeeperStore.getPauseSeconds() * 1000));
        Date now = new Date();
        // Returns false exactly at the end time, because after is a strict comparison.
        return now.after(timekeeperEnd);
    }
}
