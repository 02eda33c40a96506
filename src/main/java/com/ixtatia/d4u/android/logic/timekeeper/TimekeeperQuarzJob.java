/*
 * Posts a timekeeper tick event every second while the UI can be updated, and stops at the first
 * check that fails.
 */
package com.ixtatia.d4u.android.logic.timekeeper;

import android.os.Handler;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.logic.events.EventManager;

public class TimekeeperQuarzJob {

    UiUpdateChecker uiUpdateChecker;

    public TimekeeperQuarzJob(UiUpdateChecker uiUpdateChecker) {
        this.uiUpdateChecker = uiUpdateChecker;
    }

    public void start() {
        // Posts the first tick to the calling thread's looper instead of running it inline.
        new Handler().post(staticTimeClock);
    }

    private Runnable staticTimeClock = new Runnable() {

        public void run() {
            if (uiUpdateChecker.isUiUpdateable()) {
                EventManager.postTimekeeperQuarz();
                // Each tick creates a new Handler on the thread running the tick, which keeps
                // later ticks on the looper that start used.
                new Handler().postDelayed(this, 1000);
            }
        }
    };
}
