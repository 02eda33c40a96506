/*
 * Starts both periodic tick jobs, one-second timekeeper ticks and one-minute payday ticks, sharing
 * one UI check.
 */
package com.ixtatia.d4u.android.logic.quarz;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayQuarzJob;
import com.ixtatia.d4u.android.logic.timekeeper.TimekeeperQuarzJob;

public class QuarzUtil {

    /**
     * Each call creates new jobs, so repeated calls run several tick loops side by side.
     */
    public static void startQuarzJobs(UiUpdateChecker uiUpdateChecker) {
        new TimekeeperQuarzJob(uiUpdateChecker).start();
        new PaydayQuarzJob(uiUpdateChecker).start();
    }
}
