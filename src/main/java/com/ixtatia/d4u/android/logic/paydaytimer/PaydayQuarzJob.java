/*
 * Posts a payday tick event once a minute while the UI can be updated.
 */
package com.ixtatia.d4u.android.logic.paydaytimer;

import android.os.Handler;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.logic.events.EventManager;

public class PaydayQuarzJob {

    UiUpdateChecker uiUpdateChecker;

    public PaydayQuarzJob(UiUpdateChecker uiUpdateChecker) {
        this.uiUpdateChecker = uiUpdateChecker;
    }

    public void start() {
        // The first tick is posted to the calling thread's looper, so start must run on a thread
        // that has one.
        new Handler().post(staticTimeClock);
    }

    private Runnable staticTimeClock = new Runnable() {

        public void run() {
            // When the check fails, the runnable stops rescheduling itself, and start must be
            // called again to resume the ticks.
            if (uiUpdateChecker.isUiUpdateable()) {
                EventManager.postPaydaytimerQuarz();
                new Handler().postDelayed(this, 60000);
            }
        }
    };
}
